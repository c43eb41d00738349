/*
 * Handles completion of a zzhcv: on success the result is cast to zzedd, zze or zzf is called
 * depending on mode, then zzn is called on the owner's zzh().
 */
package unnamed;

import com.google.android.gms.internal.ads.zzedd;
import com.google.android.gms.internal.ads.zzeem;
import com.google.android.gms.internal.ads.zzhcv;

public final class ErrorLoggingCallback implements zzhcv {
    public final zzeem owner;
    public final int mode;

    public ErrorLoggingCallback(zzeem owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    private final void ignoreFailure(Throwable error) {
    }

    private final void ignoreFailureAlternate(Throwable error) {
    }

    @Override
    public final void zza(Throwable error) {
    }

    @Override
    public final void zzb(Object result) {
        // Mode 0 calls zze, any other mode calls zzf; a result that is not a zzedd throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
                ((zzedd) result).zze();
                this.owner.zzh().zzn();
                return;
            default:
                ((zzedd) result).zzf();
                this.owner.zzh().zzn();
                return;
        }
    }
}
