/*
 * Decorates a delegate Job: runBlock awaits the delegate's runBlock, then invokes the stored block
 * and returns Unit, while state, value, exception and exceptional completion forward to the
 * delegate.
 */
package unnamed

import com.moloco.sdk.internal.ilrd.c
import kotlin.Unit

class BlockWrapper(
        val delegate: Job,
        val block: c
) : Buffer2 {
    override suspend fun runBlock(): Any? {
        delegate.runBlock()
        block()
        return Unit
    }

    override val state: JobState
        get() = delegate.state

    override suspend fun awaitValue(): Any? = delegate.awaitValue()

    override val exception: Throwable?
        get() = delegate.exception

    override fun completeExceptionally(e: Throwable) = delegate.completeExceptionally(e)
}
