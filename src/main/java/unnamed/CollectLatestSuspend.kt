/*
 * Runs a suspend lambda as a labelled state machine: it builds a flow over the repository and
 * moves it onto the IO dispatcher, then collects it through SwitchingFlow with a SensorLoader, and
 * the collector writes into the shared result ref, whose element is returned at the end.
 */
package unnamed

import kotlin.jvm.internal.Ref

class CollectLatestSuspend (
    val repository: ValueHolder,
    val result: Ref.ObjectRef<Any?>,
    completion: TaskContinuation?
) : BaseContinuation(2, completion), (Any?, Any?) -> Any? {
    var label: Int = 0

    override fun create(value: Any?, completion: TaskContinuation): TaskContinuation {
        return CollectLatestSuspend(repository, result, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each call builds a fresh instance, so label starts at 0 and calls never share progress.
        return (create(p1 as TaskScope?, p2 as TaskContinuation) as CollectLatestSuspend).invokeSuspend(Unit)
    }

    override fun invokeSuspend(value: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        var outcome = value
        val currentLabel = label
        val resultRef = result
        when (currentLabel) {
            0 -> {
                CoroutineUtils.throwOnFailure(outcome)
                label = 1
                val emitter = FlowEmitter(
                    repository,
                    null,
                    0
                )
                val sourceFlow = FlowWrapper(emitter)
                outcome = FlowOperators.withDispatcher(sourceFlow, IoDispatchers.io)
                // If switching dispatchers suspends, the resumed value arrives under label 1 and
                // falls through to be used as the flow.
                if (outcome == suspended) {
                    return suspended
                }
            }
            1 -> {
                CoroutineUtils.throwOnFailure(outcome)
            }
            2 -> {
                CoroutineUtils.throwOnFailure(outcome)
                return resultRef.element
            }
            else -> {
                CoroutineLog.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val flow = outcome as DataFlow
        val loader = SensorLoader(resultRef,null)
        val switchingFlow = SwitchingFlow(flow,loader,4)
        val collector = FlowCollector2(resultRef)
        // Label 2 is set before collecting, so a resume after suspension returns the result ref's
        // element directly.
        label = 2
        if (switchingFlow.collect(collector,this) == suspended) {
            return suspended
        }
        return resultRef.element
    }
}
