package unnamed;

import com.google.android.gms.internal.ads.zzggt;
import com.google.android.gms.internal.ads.zzgrh;
import com.google.android.gms.internal.ads.zzgub;

public final class ErrorMapper implements zzgub {
    public final int kind;
    public final zzgrh reporter;

    public ErrorMapper(zzgrh errorReporter, int i) {
        this.kind = i;
        this.reporter = errorReporter;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.kind;
        zzgrh errorReporter = this.reporter;
        Throwable th = (Throwable) obj;
        switch (i) {
            case 0:
                errorReporter.zzd(15308, th);
                return zzggt.zzh();
            case 1:
                errorReporter.zzd(15310, th);
                return new byte[0];
            case 2:
                errorReporter.zzd(15310, th);
                return new byte[0];
            case 3:
                errorReporter.zzd(15309, th);
                return new byte[0];
            case 4:
                errorReporter.zzd(15309, th);
                return new byte[0];
            case 5:
                errorReporter.zzd(15308, th);
                return zzggt.zzh();
            case 6:
                errorReporter.zzd(20310, th);
                return new byte[0];
            case 7:
                errorReporter.zzd(20309, th);
                return new byte[0];
            default:
                errorReporter.zzd(20308, th);
                return zzggt.zzh();
        }
    }
}
