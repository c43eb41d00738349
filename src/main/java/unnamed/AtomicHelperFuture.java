package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;

public abstract class AtomicHelperFuture extends AbstractFutureBase
{
    public static final LazyLogger logger = new LazyLogger(AtomicHelperFuture.class);

    // Updated through field updaters that look this field up by name.
    public volatile Set h;

    // Updated through field updaters that look this field up by name.
    public volatile int i;

    /**
     * Renaming h or i, changing their types, or dropping volatile makes newUpdater throw, and
     * FallbackAtomicOps is used instead.
     */
    public static final AtomicOps atomicHelper;

    static {
        Throwable thrownAtomicHelperException;
        AtomicOps newHelper;

        // Catching Throwable also covers Errors raised while creating the updaters, so class
        // initialisation still completes.
        try {
            newHelper = new UpdaterAtomicOps(
                    AtomicReferenceFieldUpdater.newUpdater(AtomicHelperFuture.class,
                            Set.class, "h"),
                    AtomicIntegerFieldUpdater.newUpdater(AtomicHelperFuture.class,
                            "i"));
            thrownAtomicHelperException = null;
        } catch (Throwable atomicReferenceFieldUpdaterFailure) {
            // Fall back when the field updaters cannot be created.
            thrownAtomicHelperException = atomicReferenceFieldUpdaterFailure;
            newHelper = new FallbackAtomicOps();
        }

        atomicHelper = newHelper;

        // The failure is logged at SEVERE, but the class stays usable with the fallback.
        if (thrownAtomicHelperException != null) {
            logger.get().log(Level.SEVERE, "SafeAtomicHelper is broken!", thrownAtomicHelperException);
        }
    }
}
