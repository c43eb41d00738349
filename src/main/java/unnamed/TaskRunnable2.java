/*
 * Runnable that performs one deferred call, chosen by kind, on a target with two arguments. Every
 * field is fixed at construction. Kinds 0 to 5 and the default each cast the three objects and
 * forward them to a single method. Kind 6 builds prewarm requests from a list of entries and sends
 * them, with the caller's package name and a PrewarmCallback, to a bound service over a Binder
 * parcel. Remote failures there are logged, not rethrown.
 */
package unnamed;

import android.app.job.JobParameters;
import android.media.AudioTrack;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.ads.internal.overlay.zzz;
import com.google.android.gms.internal.ads.zzeao;
import com.google.android.gms.internal.ads.zzeg;
import com.google.android.gms.internal.ads.zzjf;
import com.google.android.gms.internal.ads.zzry;
import com.google.android.gms.internal.ads.zztd;
import com.google.android.gms.internal.ads.zzv;
import com.google.android.gms.internal.measurement.zzvm;
import com.google.android.gms.internal.playcore_hsdp.zza;
import com.google.android.gms.internal.playcore_hsdp.zzc;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zznl;
import com.google.android.gms.measurement.internal.zznt;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.play.core.hsdp.protocol.PrewarmRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class TaskRunnable2 implements Runnable {
    public final Object arg1;
    public final Object arg2;
    public final int kind;
    public final Object target;

    /**
     * The parameter order is target, arg1, kind, arg2, which differs from the field order.
     */
    public TaskRunnable2(Object target, Object arg1, int kind, Object arg2) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Locals alias the fields.
        int kind = this.kind;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object target = this.target;
        // Each case casts target and both arguments to the types its call expects. The kind and
        // the objects given to the constructor must agree, or run throws ClassCastException.
        switch (kind) {
            case 0:
                ((zznl) target).zzU((zzr) arg1, (zzaf) arg2);
                return;
            case 1:
                ((zznt) target).zzg((zzgu) arg1, (JobParameters) arg2);
                return;
            case 2:
                ((zzry) target).zzq((zzv) arg1, (zzjf) arg2);
                return;
            case 3:
                // Here target is an argument, not the receiver: a static method receives the
                // AudioTrack, the Handler and the zzeg.
                zztd.zzp((AudioTrack) target, (Handler) arg1, (zzeg) arg2);
                return;
            case 4:
                // The static call takes null as its second argument. arg1 supplies a String and
                // arg2 an array of Pair.
                com.google.android.gms.ads.nonagon.signalgeneration.zzv.zzf((zzeao) target, null, (String) arg1, (Pair[]) arg2);
                return;
            case 5:
                ((zzvm) target).zzb((RequestData) arg1, (ResponseData) arg2);
                return;
            case 6:
                HsdpClientImpl hsdpClientImpl = (HsdpClientImpl) target;
                ArrayList entries = (ArrayList) arg1;
                ValueHolder valueHolder = (ValueHolder) arg2;
                try {
                    HsdpProxy hsdpProxy = (HsdpProxy) hsdpClientImpl.connection.service;
                    // If the service reference is null, the request is dropped without logging,
                    // and valueHolder is never passed to a PrewarmCallback.
                    if (hsdpProxy != null) {
                        String packageName = hsdpClientImpl.context.getPackageName();
                        ArrayList requests = new ArrayList();
                        Iterator it = entries.iterator();
                        // Each entry becomes one PrewarmRequest, in list order, carrying its name,
                        // its options, and a target string built from name, path and params. An
                        // empty list still sends the call, with no requests.
                        while (it.hasNext()) {
                            PrewarmEntry prewarmEntry = (PrewarmEntry) it.next();
                            requests.add(new PrewarmRequest(prewarmEntry.name, HsdpUtils.formatTarget(prewarmEntry.name, prewarmEntry.path, prewarmEntry.params).toString(), prewarmEntry.options));
                        }
                        PrewarmCallback prewarmCallback = new PrewarmCallback(hsdpClientImpl, valueHolder);
                        // Binder call: package name, prewarm requests and callback, transaction code 1
                        zza serviceProxy = (HsdpServiceProxy) hsdpProxy;
                        // Write order matters because the receiving side reads the parcel fields
                        // in sequence.
                        Parcel parcel = serviceProxy.zza();
                        parcel.writeString(packageName);
                        parcel.writeTypedList(requests);
                        zzc.zzd(parcel, prewarmCallback);
                        serviceProxy.zzb(1, parcel);
                        return;
                    }
                    return;
                } catch (DeadObjectException e) {
                    Log.e("HsdpClientImpl", "hsdpService is dead", e);
                    return;
                } catch (RemoteException e) {
                    Log.e("HsdpClientImpl", "Failed to call hsdpService.prewarm", e);
                    return;
                }
            default:
                ((zzz) target).zzk((String) arg1, (Map) arg2);
                return;
        }
    }
}
