/*
 * Wraps an upstream flow and picks its collection strategy by kind. Kind 0 runs block first and
 * then forwards upstream, kinds 1 to 3 collect through wrapping collectors, and any other kind
 * hands a caught failure to block.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class SwitchingFlow(val upstream: Flow<*>, val block: Function<*>, val kind: Int) : Flow<Any?> {

  /**
   * Creates kind 0.
   */
  constructor(block: Function2<*, *, *>, upstream: Flow<*>) : this(upstream, block, 0)

  override suspend fun collect(collector: FlowCollector<Any?>) {
    when (kind) {
      0 -> {
        val startCollector = CollectorContinuation(collector, coroutineContext)
        try {
          (block as suspend Any?.() -> Any?).invoke(startCollector)
        } finally {
          // This runs in finally, so the continuation is released even when block throws, and
          // upstream is then skipped.
          startCollector.releaseIntercepted()
        }
        upstream.collect(collector)
      }
      1 -> upstream.collect(GatedCollector(Ref.BooleanRef(), collector, block as Function2<*, *, *>))
      2 -> {
        val abortOwner = ScopedCollector(0, block as Function2<*, *, *>, collector)
        try {
          upstream.collect(abortOwner)
        } catch (e: AbortFlowException) {
          // only an abort raised by this collector ends the flow quietly
          if (e.owner !== abortOwner) {
            throw e
          } else {
            // The flow ended through this collector's own abort, but an active check still lets a
            // cancelled caller fail.
            ContextChecks.ensureActive(coroutineContext)
          }
        }
      }
      3 -> upstream.collect(ScopedCollector(collector, block as Function2<*, *, *>))
      else -> Coroutines.collectCatching(upstream, collector)?.let {
        (block as suspend Any?.(Throwable) -> Any?).invoke(collector, it)
      }
    }
  }

}
