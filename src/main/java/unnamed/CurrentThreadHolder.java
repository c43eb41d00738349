/*
 * Gives each thread its own EventLoop, kept in a ThreadLocal. The first call on a thread creates a
 * BlockingEventLoop bound to that thread, and later calls reuse it because nothing here clears the
 * slot.
 */
package unnamed;

public abstract class CurrentThreadHolder {
    public static final ThreadLocal perThreadInstance = new ThreadLocal<>();

    public static EventLoop current() {
        ThreadLocal holder = perThreadInstance;
        EventLoop loop = (EventLoop) holder.get();
        EventLoop result = loop;
        // A null slot means this thread has not asked before, so the new loop is stored before it
        // is returned.
        if (loop == null) {
            loop = new BlockingEventLoop(Thread.currentThread());
            holder.set(loop);
            result = loop;
        }

        return result;
    }
}
