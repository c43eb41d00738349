/*
 * Passes each change the LiveData delivers to the function and ignores what the function returns.
 */
package unnamed

import androidx.lifecycle.Observer

/** Observes a LiveData for a function: hands each value on to it. [tag] only tells the uses apart. */
class ObserverWrapper(private val function: (Any?) -> Any?, private val tag: Int = 0) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
