package unnamed

import androidx.lifecycle.ViewModel

/** The screen's own view model; its state lives in MainViewModel. */
class FileManagerViewModel2 : ViewModel()
