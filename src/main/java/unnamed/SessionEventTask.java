/*
 * Runnable that hands a stored request and response to the event listener of the owner's parent.
 * The Pair supplies the window index in first and the media period id in second. Mode 0 calls zzaj
 * and any other mode calls zzak, with the same four arguments.
 */
package unnamed;

import android.util.Pair;

import com.google.android.gms.internal.ads.zznq;
import com.google.android.gms.internal.ads.zzxf;
import com.google.android.gms.internal.ads.zzxk;
import com.google.android.gms.internal.ads.zzxo;

public final class SessionEventTask implements Runnable {

    public final int mode;

    public final MessageOwner owner;

    public final Pair pair;

    public final zzxf request;

    public final zzxk response;

    public SessionEventTask(final MessageOwner owner, final Pair pair, final zzxf request, final zzxk response, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.pair = pair;
        this.request = request;
        this.response = response;
    }

    @Override
    public final void run() {
        final int mode = this.mode;
        final zzxk response = this.response;
        final zzxf request = this.request;
        // The listener is looked up through owner.parent when run() executes, not when the task is
        // built.
        final MessageOwner owner = this.owner;
        final Pair pair = this.pair;
        switch (mode) {
            case 0: {
                // The cast unboxes first, so a null or non-Integer first throws; second must be a
                // zzxo.
                final int windowIndex = (int) pair.first;
                final zzxo mediaPeriodId = (zzxo) pair.second;
                ((zznq) owner.parent.eventListener).zzaj(windowIndex, mediaPeriodId, request, response);
                return;
            }
            default: {
                final int windowIndex = (int) pair.first;
                final zzxo mediaPeriodId = (zzxo) pair.second;
                ((zznq) owner.parent.eventListener).zzak(windowIndex, mediaPeriodId, request, response);
                return;
            }
        }
    }
}
