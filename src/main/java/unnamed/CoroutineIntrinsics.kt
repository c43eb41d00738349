/*
 * Builds and starts coroutines from suspending lambdas without going through an interceptor. Which
 * continuation type is used depends on two things: whether the block is already a
 * BaseContinuation, and whether the completion's context is EmptyCoroutineContext. Interception
 * happens separately, through intercepted(), and only for ContinuationImpl instances.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

object CoroutineIntrinsics {
  fun createCoroutineUnintercepted(
    first: (Continuation<Any?>),
    completion: (Continuation<Any?>),
    block: (Function2<Any?, (Continuation<Any?>), (Any?)>)
  ): (Continuation<Any?>) {
    // A plain lambda is wrapped, and the completion's context picks the wrapper; a
    // BaseContinuation builds its own continuation through create.
    if (block !is BaseContinuation) {
      val context = completion.context
      return if (context == EmptyCoroutineContext) RestrictedLambdaContinuation(completion, first, block)
        else LambdaContinuation(completion, context, block, first)
    } else {
      return block.create(first, completion)
    }
  }

  fun intercepted(continuation: (Continuation<Any?>)): (Continuation<Any?>) {
    val impl = continuation as? ContinuationImpl
    // Continuations that are not ContinuationImpl, and ones whose intercepted() gives null, come
    // back unchanged.
    return if (impl != null) (impl.intercepted() ?: continuation) as (Continuation<Any?>) else continuation
  }

  fun <T> startCoroutineUninterceptedOrReturn(
    block: (Function2<T, (Continuation<T>), (Any?)>),
    receiver: T,
    completion: (Continuation<T>)
  ): (Any?) {
    val context = completion.context
    // An empty context gets the restricted wrapper, and any other context is stored in the wrapper
    // along with the completion.
    val wrapped: BaseContinuation =
      if (context == EmptyCoroutineContext) RestrictedCompletionWrapper(completion) else CompletionWrapper(context, completion)
    // The block is called directly on the calling thread, and whatever it returns is passed
    // straight back to the caller.
    return (block as Function2<T, Any?, Any?>).invoke(receiver, wrapped)
  }
}
