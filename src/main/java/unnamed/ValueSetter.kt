/*
 * A function object that picks its behaviour by kind: kind 0 casts the argument to a List and
 * returns the helper's result for ref and that list, while any other kind stores the argument in
 * ref and returns Unit.
 */
package unnamed

import androidx.room.AmbiguousColumnResolver
import kotlin.jvm.internal.Ref

class ValueSetter : (Any?) -> Any {
    val kind: Int
    val ref: Ref.ObjectRef<Any?>
    constructor(ref: Ref.ObjectRef<Any?>, kind: Int) {
        this.ref = ref
        this.kind = kind
    }

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val list = p1 as List<*>
                return AmbiguousColumnResolver.c(ref, list)
            }
            else -> {
                val json = p1 as kotlinx.serialization.json.b
                ref.element = json
                return Unit
            }
        }
    }
}
