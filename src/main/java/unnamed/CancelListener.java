/*
 * Routes a dialog cancel to one of two zzelp methods, chosen by the mode given at construction,
 * passing the stored zzm and the cancelled dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.internal.ads.zzelp;

public final class CancelListener implements DialogInterface.OnCancelListener {
    public final zzelp owner;
    public final zzm overlay;
    public final int mode;

    public CancelListener(zzelp owner, zzm overlay, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.overlay = overlay;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Mode 0 calls zzm; every other value calls zzp.
        switch (this.mode) {
            case 0:
                this.owner.zzm(this.overlay, dialogInterface);
                return;
            default:
                this.owner.zzp(this.overlay, dialogInterface);
                return;
        }
    }
}
