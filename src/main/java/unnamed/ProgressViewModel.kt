/*
 * Holds one flag that ProgressTimer sets when its countdown finishes.
 */
package unnamed

import androidx.lifecycle.ViewModel

/** The progress screen's state: [isDone] once its timer has run out, so that it does not run again. */
class ProgressViewModel : ViewModel() {
    /**
     * Outlives configuration changes, as any ViewModel does.
     */
    var isDone = false
}
