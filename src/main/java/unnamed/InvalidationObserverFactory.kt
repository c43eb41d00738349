/*
 * A Callable that returns true on every call, so each table change yields the same value.
 */
package unnamed

import java.util.concurrent.Callable

/** The value Room's invalidation LiveData computes on each change of the observed tables: only the change counts. */
class InvalidationObserverFactory(private val kind: Int) : Callable<Any?> {
    override fun call(): Any? = true
}
