/*
 * Forwards each touch on a view, with its motion event, to the stored zzdxf through zzd, and never
 * consumes the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.ads.zzdxf;

public final class AdTouchListener implements View.OnTouchListener {
    public final zzdxf listener;

    public AdTouchListener(zzdxf listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.listener.zzd(view, motionEvent);
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
