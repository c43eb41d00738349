/*
 * Dialog button listener for a zzbyp owner. Kind 0 takes the intent from owner.zzb() and passes it
 * with owner.zzc() to zzs.zzY. Any other kind reports "Operation denied by user." through
 * owner.zzg. The which argument is never read, so kind alone decides.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbyp;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final zzbyp owner;

    public ConfirmClickListener(zzbyp owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                Intent intent = this.owner.zzb();
                // Called only for its effect; its result is discarded.
                zzt.zzc();
                zzs.zzY(this.owner.zzc(), intent);
                return;
            default:
                this.owner.zzg("Operation denied by user.");
                return;
        }
    }
}
