package unnamed

import androidx.lifecycle.ViewModel

/** The permission intro screen's view model: the screen keeps its state itself. */
class PermissionIntroViewModel : ViewModel()
