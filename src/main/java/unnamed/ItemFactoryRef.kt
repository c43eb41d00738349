/*
 * Each invoke of the shared INSTANCE builds a new FactoryItem(0); the reference metadata names the
 * constructor "<init>" with arity 0.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to the no-argument constructor of [FactoryItem].
 */
class ItemFactoryRef(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), () -> Any? {

    override fun invoke(): Any? = FactoryItem(0)

    companion object {
        @JvmField
        val INSTANCE = ItemFactoryRef(0, FactoryItem::class.java, "<init>", "<init>()V", 0)
    }
}
