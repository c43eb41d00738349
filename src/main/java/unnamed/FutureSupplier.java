/*
 * Returns a ListenableFuture taken from one of two providers that AdServices holds, chosen by
 * kind. Kind 0 and any kind other than 1 call defaultSourceProvider, while kind 1 calls
 * requestSourceProvider. No branch passes its input on to the provider.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgmf;
import com.google.android.gms.internal.ads.zzgnz;
import com.google.android.gms.internal.ads.zzhcg;
import com.google.common.util.concurrent.ListenableFuture;

public final class FutureSupplier implements zzhcg {
    public final int kind;
    public final AdServices services;

    public FutureSupplier(AdServices adServices, int kind) {
        this.kind = kind;
        this.services = adServices;
    }

    @Override
    public final ListenableFuture zza(Object input) {
        int kind = this.kind;
        AdServices adServices = this.services;
        switch (kind) {
            case 0:
                return ((zzgmf) adServices.defaultSourceProvider.zzb()).zzb();
            case 1:
                // The cast still requires the input to be an AdRequest2 and throws
                // ClassCastException otherwise, even though the request is not used afterwards.
                AdRequest2 request = (AdRequest2) input;
                return ((zzgnz) adServices.requestSourceProvider.zzb()).zza();
            default:
                return ((zzgmf) adServices.defaultSourceProvider.zzb()).zzb();
        }
    }
}
