/*
 * Wraps a value so that only the first consumer acts on it, while others can still read it.
 */
package unnamed

/** A value handed on through LiveData that is to be acted on once. */
open class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    /** The value the first time it is asked for, then null. */
    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }

    /**
     * Returns the value without marking it handled, even after it was handled.
     */
    fun peekContent(): T = content
}
