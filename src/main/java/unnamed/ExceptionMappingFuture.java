/*
 * Completes with the input's value through zza on success. mapException casts the supplied
 * function to zzgub and applies it to the throwable to produce the replacement value.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgub;
import com.google.common.util.concurrent.ListenableFuture;

public final class ExceptionMappingFuture extends FutureBase {

    public ExceptionMappingFuture(
            ListenableFuture input,
            Class exceptionType,
            Object function) {
        super(input, exceptionType, function);
    }

    @Override
    public final void onSuccess(Object output) {
        zza(output);
    }

    @Override
    public final Object mapException(Object function, Throwable x) {
        return ((zzgub) function).apply(x);
    }
}
