package unnamed

import androidx.lifecycle.ViewModel

/** The screen's own view model; its state lives in MainViewModel. */
class FileSectionsViewModel : ViewModel()
