package unnamed

import androidx.lifecycle.ViewModel

/** The privacy policy screen's view model: the screen keeps its state itself. */
class PolicyViewModel : ViewModel()
