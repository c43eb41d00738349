/*
 * Maps a Throwable to a substitute result. It first reports the error to a zzgrh reporter with a
 * code chosen by kind, then returns an empty value. Kinds 0 and 5 and the default case return
 * zzggt.zzh(); kinds 1 to 4 and 6 and 7 return a zero-length byte array.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzggt;
import com.google.android.gms.internal.ads.zzgrh;
import com.google.android.gms.internal.ads.zzgub;

public final class ErrorMapper implements zzgub {
    public final int kind;
    public final zzgrh reporter;

    public ErrorMapper(zzgrh errorReporter, int kind) {
        this.kind = kind;
        this.reporter = errorReporter;
    }

    @Override
    public final Object apply(Object input) {
        int kind = this.kind;
        zzgrh errorReporter = this.reporter;
        // The cast is unchecked, so an input that is not a Throwable throws ClassCastException
        // before anything is reported.
        Throwable error = (Throwable) input;
        // Some kinds share a code: 1 and 2 both report 15310, and 3 and 4 both report 15309. Any
        // kind above 7 falls to the default case and reports 20308.
        switch (kind) {
            case 0:
                errorReporter.zzd(15308, error);
                return zzggt.zzh();
            case 1:
                errorReporter.zzd(15310, error);
                return new byte[0];
            case 2:
                errorReporter.zzd(15310, error);
                return new byte[0];
            case 3:
                errorReporter.zzd(15309, error);
                return new byte[0];
            case 4:
                errorReporter.zzd(15309, error);
                return new byte[0];
            case 5:
                errorReporter.zzd(15308, error);
                return zzggt.zzh();
            case 6:
                errorReporter.zzd(20310, error);
                return new byte[0];
            case 7:
                errorReporter.zzd(20309, error);
                return new byte[0];
            default:
                errorReporter.zzd(20308, error);
                return zzggt.zzh();
        }
    }
}
