/*
 * Serves as the continuation for SuspendTaskHost.runTask. On resumption it stores the incoming
 * result, marks resumeLabel and calls runTask again with only the owner and itself, passing null
 * for the other four arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class SuspendStateMachine(
  val owner: SuspendTaskHost,
  completion: ContinuationImpl?
) : ContinuationImpl(completion) {
  var result: Any? = null
  var resumeLabel: Int = 0
  var pendingOwner: SuspendTaskHost? = null
  var pendingState: Browser? = null
  var pendingValue: Any? = null
  var pendingFlow: Any? = null
  var valueRef: Ref.ObjectRef<*>? = null
  var collectorRef: Ref.ObjectRef<*>? = null
  var firstRef: Ref.ObjectRef<*>? = null
  var secondRef: Ref.ObjectRef<*>? = null

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // OR-ing in the sign bit keeps the lower label bits. For example, label 2 becomes
    // Integer.MIN_VALUE or 2.
    resumeLabel = resumeLabel or Integer.MIN_VALUE
    return SuspendTaskHost.runTask(owner, null, null, null, null, this)
  }

}
