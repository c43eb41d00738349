/*
 * Adapts zzbry to a zzcgo by forwarding each ParcelFileDescriptor it receives straight to the
 * stored callback.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.gms.internal.ads.zzbry;
import com.google.android.gms.internal.ads.zzcgo;

public final class ResponseCallbackAdapter extends zzbry {

    public final zzcgo responseCallback;

    /**
     * The holder argument is not kept; only the callback is stored.
     */
    public ResponseCallbackAdapter(final ResponseHolder holder, final zzcgo responseCallback) {
        this.responseCallback = responseCallback;
    }

    @Override
    public final void zza(final ParcelFileDescriptor parcelFileDescriptor) {
        this.responseCallback.zzc(parcelFileDescriptor);
    }
}
