package unnamed

import androidx.lifecycle.ViewModel

/** The scan result screen's view model; the results themselves come from MainViewModel.scanResults. */
class AntivirusResultViewModel : ViewModel()
