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

/**
 * Carries a target and two arguments whose types depend on kind. The constructor order is target,
 * arg1, kind, arg2, with the int third.
 */
public final class TaskRunnable2 implements Runnable {
    public final Object arg1;
    public final Object arg2;
    public final int kind;
    public final Object target;

    public TaskRunnable2(Object obj, Object obj2, int i, Object obj3) {
        this.kind = i;
        this.target = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Locals alias the fields: obj3 is target, obj2 is arg1, obj is arg2.
        int i = this.kind;
        Object obj = this.arg2;
        Object obj2 = this.arg1;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                ((zznl) obj3).zzU((zzr) obj2, (zzaf) obj);
                return;
            case 1:
                ((zznt) obj3).zzg((zzgu) obj2, (JobParameters) obj);
                return;
            case 2:
                ((zzry) obj3).zzq((zzv) obj2, (zzjf) obj);
                return;
            case 3:
                zztd.zzp((AudioTrack) obj3, (Handler) obj2, (zzeg) obj);
                return;
            case 4:
                // Case 4 passes null as the second argument, and arg1 must be a String.
                com.google.android.gms.ads.nonagon.signalgeneration.zzv.zzf((zzeao) obj3, null, (String) obj2, (Pair[]) obj);
                return;
            case 5:
                ((zzvm) obj3).zzb((RequestData) obj2, (ResponseData) obj);
                return;
            case 6:
                HsdpClientImpl hsdpClientImpl = (HsdpClientImpl) obj3;
                ArrayList arrayList = (ArrayList) obj2;
                ValueHolder bigIntegerHolder = (ValueHolder) obj;
                try {
                    HsdpProxy hsdpProxy = (HsdpProxy) hsdpClientImpl.connection.service;
                    // With no connected service the prewarm is dropped: nothing is logged and no
                    // callback is created.
                    if (hsdpProxy != null) {
                        String packageName = hsdpClientImpl.context.getPackageName();
                        ArrayList arrayList2 = new ArrayList();
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            PrewarmEntry prewarmEntry = (PrewarmEntry) it.next();
                            // Each entry becomes one request. Its name is used both as the request
                            // name and in building the formatted target string.
                            arrayList2.add(new PrewarmRequest(prewarmEntry.name, HsdpUtils.formatTarget(prewarmEntry.name, prewarmEntry.path, prewarmEntry.params).toString(), prewarmEntry.options));
                        }
                        PrewarmCallback prewarmCallback = new PrewarmCallback(hsdpClientImpl, bigIntegerHolder);
                        // Binder call: package name, prewarm requests and callback, transaction code 1
                        zza serviceProxy = (HsdpServiceProxy) hsdpProxy;
                        // The service reads the parcel in sequence, so these writes must keep
                        // their order.
                        Parcel parcel = serviceProxy.zza();
                        parcel.writeString(packageName);
                        parcel.writeTypedList(arrayList2);
                        zzc.zzd(parcel, prewarmCallback);
                        serviceProxy.zzb(1, parcel);
                        return;
                    }
                    return;
                } catch (DeadObjectException e) {
                    Log.e("HsdpClientImpl", "hsdpService is dead", e);
                    return;
                } catch (RemoteException e2) {
                    Log.e("HsdpClientImpl", "Failed to call hsdpService.prewarm", e2);
                    return;
                }
            // Any kind above 6 casts the target to zzz, arg1 to String and arg2 to Map.
            default:
                ((zzz) obj3).zzk((String) obj2, (Map) obj);
                return;
        }
    }
}
