package unnamed

import androidx.lifecycle.ViewModel

/** The intro screen's view model: the screen keeps its state itself. */
class IntroViewModel : ViewModel()
