package unnamed

import kotlin.jvm.internal.Ref

/**
 * Label 0 builds the flow and moves it to the IO dispatcher. Label 1 resumes with that flow. Label
 * 2 resumes after collection and returns result.element.
 */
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
        // A fresh instance is built for each invocation so that label starts at 0.
        return (create(p1 as TaskScope?, p2 as TaskContinuation) as CollectLatestSuspend).invokeSuspend(Unit)
    }

    override fun invokeSuspend(value: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        var v = value
        val r = label
        val t = result
        when (r) {
            0 -> {
                CoroutineUtils.throwOnFailure(v)
                // The label is set before the possibly suspending call, so a resume continues in
                // branch 1.
                label = 1
                val wy = FlowEmitter(
                    repository,
                    null,
                    0
                )
                val ep = FlowWrapper(wy)
                v = FlowOperators.withDispatcher(ep, IoDispatchers.io)
                if (v == suspended) {
                    return suspended
                }
            }
            1 -> {
                CoroutineUtils.throwOnFailure(v)
            }
            2 -> {
                CoroutineUtils.throwOnFailure(v)
                return t.element
            }
            else -> {
                CoroutineLog.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        val av = v as DataFlow
        val yt = SensorLoader(t,null)
        val kv = SwitchingFlow(av,yt,4)
        val zt = FlowCollector2(t)
        // Set before collecting, so a resume after suspension returns result.element.
        label = 2
        if (kv.collect(zt,this) == suspended) {
            return suspended
        }
        return t.element
    }
}
