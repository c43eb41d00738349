/*
 * Keeps refreshing and initialized flags, both false at start, in a ViewModel.
 */
package unnamed

import androidx.lifecycle.ViewModel

class StateViewModel : ViewModel() {
    var refreshing: Boolean = false
    var initialized: Boolean = false
}
