/*
 * Registers a select clause for LockImpl. If the given owner already holds the lock, the clause is
 * told ALREADY_LOCKED_BY_OWNER. Otherwise the code keeps decrementing the available permit count.
 * If a permit was free, the clause completes at once. If none was free, a SelectWaiter is queued.
 * When queuing fails, the whole attempt starts again.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to [LockImpl]'s onLockRegFunction: registers a select clause that
 * either reports the lock as already held by the owner or tries to take a permit.
 */
class SelectRegFunctionRef(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), ThreeArgFunction {

    override fun invoke(mutex: Any?, select: Any?, owner: Any?): Any? {
        val lock = mutex as LockImpl
        val instance = select as SelectWaiter
        if (owner != null && lock.holdsLock(owner)) {
            instance.setRegistrationResult(LockSymbols.ALREADY_LOCKED_BY_OWNER)
            return Unit
        }
        val waiter = SelectWaiter(lock, instance, owner)
        do {
            var available: Int
            do {
                // The decrement repeats while the value it returned is above lock.permits. With
                // permits 1, a returned 2 is decremented again until 1 or less comes back.
                available = PermitFields.AVAILABLE_PERMITS.getAndDecrement(lock)
            } while (available > lock.permits)
            // A positive previous count means a permit was taken, and registration finishes with
            // Unit. Zero or less means none was free, so the waiter goes to the queue; if
            // addToQueue returns false, the outer loop tries again.
            if (available > 0) {
                waiter.setRegistrationResult(Unit)
                break
            }
        } while (!lock.addToQueue(waiter))
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = SelectRegFunctionRef(
            3, LockImpl::class.java, "onLockRegFunction",
            "onLockRegFunction(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0
        )
    }
}
