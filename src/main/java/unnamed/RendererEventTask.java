/*
 * Runnable that posts one of two static EventDispatcher callbacks, passing the dispatcher, a count
 * and a time in milliseconds. The constructor chosen fixes the callback: (dispatcher, long, int)
 * sets mode 1 and (dispatcher, int, long) sets mode 0. Both modes pass count before timeMs.
 */
package unnamed;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class RendererEventTask implements Runnable {

    // Selects which dispatcher callback is posted; set by the constructor used.
    public final int mode;

    public final VideoRendererEventListener.EventDispatcher dispatcher;

    public final int count;

    public final long timeMs;

    public RendererEventTask(final VideoRendererEventListener.EventDispatcher dispatcher, final long timeMs, final int count) {
        this.mode = 1;
        this.dispatcher = dispatcher;
        this.timeMs = timeMs;
        this.count = count;
    }

    public RendererEventTask(final VideoRendererEventListener.EventDispatcher dispatcher, final int count, final long timeMs) {
        this.mode = 0;
        this.dispatcher = dispatcher;
        this.count = count;
        this.timeMs = timeMs;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        final long timeMs = this.timeMs;
        final VideoRendererEventListener.EventDispatcher dispatcher = this.dispatcher;
        final int count = this.count;
        // Mode 0 calls c; every other mode calls g.
        switch (mode) {
            case 0: {
                VideoRendererEventListener.EventDispatcher.c(dispatcher, count, timeMs);
                return;
            }
            default: {
                VideoRendererEventListener.EventDispatcher.g(dispatcher, count, timeMs);
                return;
            }
        }
    }
}
