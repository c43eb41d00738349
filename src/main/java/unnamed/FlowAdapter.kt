/*
 * Wraps a value as a cold Flow: each collect emits it again, element by element when sourceKind is
 * 0, otherwise as one item.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FlowAdapter(
    private val value: Any?, // nullable element
    private val sourceKind: Int // 0: Iterable, otherwise: single value
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (sourceKind) {
            // The unchecked cast fails when collect runs, not at construction, if value is not
            // Iterable.
            0 -> {
                // collection flow
                val iterable = value as Iterable<Any?>
                for (item in iterable) {
                    collector.emit(item)
                }
            }
            else -> {
                // emit one
                collector.emit(value)
            }
        }
    }
}
