/*
 * Base for suspend lambdas that report their arity. toString uses Reflection's lambda rendering
 * while completion is null, and otherwise uses ContinuationBase's text.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

public abstract class SuspendLambdaBase(override val arity: Int, completion: Continuation<Any?>?) :
    ContinuationBase(completion), FunctionBase<Any?> {

    override fun toString(): String {
        return if (completion == null) {
            Reflection.renderLambdaToString(this)
        } else {
            super.toString()
        }
    }
}
