/*
 * Keeps the value passed to resumeWith in result and clears delegate at the same time, without
 * resuming anything else. Its context is always EmptyCoroutineContext.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.DefaultConstructorMarker

class SuspendContinuation3(marker: DefaultConstructorMarker?) : RecursionScope(marker), Resumable {
    @JvmField
    var result: Any? = null

    @JvmField
    var delegate: Resumable? = null

    override fun resumeWith(result: Any?) {
        this.delegate = null
        this.result = result
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    @JvmField
    var continuationContext: ScopeFunction? = null

    @JvmField
    var completedUnit: Unit? = null
}
