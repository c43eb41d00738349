package unnamed;

import com.google.android.gms.internal.ads.zzgmf;
import com.google.android.gms.internal.ads.zzgnz;
import com.google.android.gms.internal.ads.zzhcg;
import com.google.common.util.concurrent.ListenableFuture;

public final class FutureSupplier implements zzhcg {
    public final int kind;
    public final AdServices services;

    public FutureSupplier(AdServices adServices, int i) {
        this.kind = i;
        this.services = adServices;
    }

    @Override
    public final ListenableFuture zza(Object obj) {
        int i = this.kind;
        AdServices adServices = this.services;
        switch (i) {
            case 0:
                return ((zzgmf) adServices.defaultSourceProvider.zzb()).zzb();
            case 1:
                AdRequest2 request = (AdRequest2) obj;
                return ((zzgnz) adServices.requestSourceProvider.zzb()).zza();
            default:
                return ((zzgmf) adServices.defaultSourceProvider.zzb()).zzb();
        }
    }
}
