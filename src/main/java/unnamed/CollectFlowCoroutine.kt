/*
 * Collects the hot flow through a FlagCollector wrapping this collector and a fresh flag.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal suspend fun <T> FlowCollector<T>.collectFlow(flow: HotFlow<T>) {
    val continuedOnce = Ref.BooleanRef()
    flow.collect(FlagCollector(continuedOnce, this@collectFlow))
}
