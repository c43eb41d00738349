package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects [upstream] and then runs [action] with the failure cause, or with null when upstream completed normally.
 */
class CatchingFlow<T>(
    private val upstream: Flow<T>,
    private val action: suspend FlowCollector<T>.(Throwable?) -> Unit
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        try {
            upstream.collect(collector)
        } catch (cause: Throwable) {
            // On failure the action receives the cause, then the original exception is rethrown.
            FailureResult(cause).runCompletionAction(action, cause)
            throw cause
        }
        // After normal completion the action gets null; releaseIntercepted runs even if the action
        // throws.
        val safeCollector = CheckedCollector(collector, coroutineContext)
        try {
            action(safeCollector, null)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
