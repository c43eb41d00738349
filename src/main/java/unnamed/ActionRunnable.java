/*
 * Holds one deferred call, picked by an integer action code, and runs it on a target object with a
 * payload. run() casts target and payload to the types that code expects and makes the call. A
 * mismatched pair therefore fails with ClassCastException only when run() executes, not at
 * construction. Only codes 2, 12 and 19 catch errors; the others let exceptions leave run(). Any
 * code other than 0 to 28, including negative ones, falls to the default branch, which treats the
 * target as zzfhq.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.internal.client.zzek;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzn;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.client.zzu;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzf;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.util.IOUtils;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbso;
import com.google.android.gms.internal.ads.zzbym;
import com.google.android.gms.internal.ads.zzcbt;
import com.google.android.gms.internal.ads.zzcea;
import com.google.android.gms.internal.ads.zzcgo;
import com.google.android.gms.internal.ads.zzchj;
import com.google.android.gms.internal.ads.zzcif;
import com.google.android.gms.internal.ads.zzcj;
import com.google.android.gms.internal.ads.zzcku;
import com.google.android.gms.internal.ads.zzclm;
import com.google.android.gms.internal.ads.zzcmi;
import com.google.android.gms.internal.ads.zzcms;
import com.google.android.gms.internal.ads.zzcmx;
import com.google.android.gms.internal.ads.zzcvi;
import com.google.android.gms.internal.ads.zzdjm;
import com.google.android.gms.internal.ads.zzdn;
import com.google.android.gms.internal.ads.zzdrq;
import com.google.android.gms.internal.ads.zzdso;
import com.google.android.gms.internal.ads.zzdt;
import com.google.android.gms.internal.ads.zzeaj;
import com.google.android.gms.internal.ads.zzecu;
import com.google.android.gms.internal.ads.zzefd;
import com.google.android.gms.internal.ads.zzemj;
import com.google.android.gms.internal.ads.zzenq;
import com.google.android.gms.internal.ads.zzes;
import com.google.android.gms.internal.ads.zzeux;
import com.google.android.gms.internal.ads.zzfgl;
import com.google.android.gms.internal.ads.zzfhq;
import com.google.android.gms.internal.ads.zzfvt;
import com.google.android.gms.internal.ads.zzfvx;
import com.google.android.gms.internal.ads.zzfvy;
import com.google.android.gms.internal.ads.zzgub;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONObject;

public final class ActionRunnable implements Runnable {
    
    // Selects which deferred call run() performs on target and payload.
    public final int action;
    
    /**
     * Receiver of the call for most codes; for 17, 26, 27 and 28 it is a wrapper whose inner value
     * receives the call.
     */
    public final Object target;
    
    /**
     * Argument handed to the call; for 4 and 19 it is the object whose method is invoked instead.
     */
    public final Object payload;
    
    /**
     * The boolean flag is not stored, so this form behaves like the three-argument one with the
     * same action, target and payload.
     */
    public ActionRunnable(final int action, final Object target, final boolean flag, final Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Takes payload before target, the reverse of the four-argument form, so callers must match
     * this order.
     */
    public ActionRunnable(final int action, final Object payload, final Object target) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int action = this.action;
        DataOutputStream dataOutputStream = null;
        final Object payload = this.payload;
        final Object target = this.target;
        switch (action) {
            case 0: {
                zzt.zzb();
                zzn.zza(((zzbym)payload).zza(), (AdOverlayInfoParcel)target, true, null);
                return;
            }
            case 1: {
                ((zzu)target).zzc((String)payload, null);
                return;
            }
            // Writes a length-prefixed frame: a 4-byte big-endian length, then the bytes, so a
            // 10-byte array puts 14 bytes on the stream.
            case 2: {
                final Parcelable.Creator<zzcbt> creator = zzcbt.CREATOR;
                final byte[] array = (byte[])payload;
                final ParcelFileDescriptor.AutoCloseOutputStream autoCloseOutputStream = (ParcelFileDescriptor.AutoCloseOutputStream)target;
                try {
                    dataOutputStream = new DataOutputStream(autoCloseOutputStream);
                    dataOutputStream.writeInt(array.length);
                    dataOutputStream.write(array);
                }
                catch (IOException e) {
                    final int ignored = zze.zza;
                    zzo.zzg("Error transporting the ad response", e);
                    zzt.zzh().zzh(e, "LargeParcelTeleporter.pipeData.1");
                }
                finally {
                    if (dataOutputStream == null) {
                        IOUtils.closeQuietly(autoCloseOutputStream);
                    }
                    else {
                        IOUtils.closeQuietly(dataOutputStream);
                    }
                }
                return;
            }
            case 3: {
                ((zzcea)target).zzg((Bitmap)payload);
                return;
            }
            case 4: {
                final zzchj mediaView = (zzchj)payload;
                mediaView.zzs((MediaPlayer)target);
                // When zzt() returns null, the break leaves the switch and run() ends with only
                // zzs done.
                if (mediaView.zzt() != null) {
                    mediaView.zzt().zzb();
                    return;
                }
                break;
            }
            case 5: {
                zzcj.zzb((Context)target, (zzdt)payload);
                return;
            }
            case 6: {
                final int ignored = zzcku.zza;
                ((zzcif)target).zze("onGcacheInfoEvent", (HashMap)payload);
                return;
            }
            case 7: {
                ((zzemj)payload).zze(new CallbackWrapper2((zzcmi)target, 22));
                return;
            }
            case 8: {
                ((com.google.android.gms.internal.ads.c0)target).e((String)payload);
                return;
            }
            case 9: {
                ((zzcms)target).zzs((HashMap)payload);
                return;
            }
            case 10: {
                ((zzcmx)target).zza((String)payload);
                return;
            }
            case 11: {
                ((zzcvi)target).zzf((JSONObject)payload);
                return;
            }
            case 12: {
                final zzdjm emitter = (zzdjm)target;
                // Catches Throwable so that any failure in the emitter is reported and logged
                // instead of escaping run() and its calling thread.
                try {
                    emitter.zza(payload);
                    return;
                }
                catch (Throwable t) {
                    zzt.zzh().zzi(t, "EventEmitter.notify");
                    zze.zzb("Event emitter exception.", t);
                    return;
                }
            }
            case 13: {
                ((zzdn)target).zze((zzgub)payload);
                return;
            }
            case 14: {
                ((zzdrq)target).zzg((ViewGroup)payload);
                return;
            }
            case 15: {
                ((zzdrq)target).zzf((zzdso)payload);
                return;
            }
            case 16: {
                zzf.zze((zzeaj)target, (Long)payload);
                return;
            }
            case 17: {
                ((zzecu)((DelegateHolder)target).delegate).zzl((String)payload);
                return;
            }
            case 18: {
                ((zzecu)target).zzg((zzcgo)payload);
                return;
            }
            case 19: {
                final zzbso callback = (zzbso)payload;
                // Passes the target's zzd() result to the callback; a RemoteException from that
                // call is logged with an empty message and swallowed.
                try {
                    callback.zza(((zzecu)target).zzd());
                    return;
                }
                catch (RemoteException ex) {
                    final int ignored = zze.zza;
                    zzo.zzg("", ex);
                    return;
                }
            }
            case 20: {
                ((zzefd)target).zzc((Context)payload);
                return;
            }
            case 21: {
                ((zzek)target).zzD((IObjectWrapper)payload);
                return;
            }
            case 22: {
                ((zzfvy)target).zzb((zzfvx)payload);
                return;
            }
            case 23: {
                ((zzfvy)target).zzd((View)payload, zzfvt.NOT_VISIBLE, "Ad overlay");
                return;
            }
            case 24: {
                ((zzenq)target).zzd((zzclm)payload);
                return;
            }
            case 25: {
                // Each run registers a new receiver for connectivity-change broadcasts on the
                // payload Context, which keeps it until it is unregistered.
                final IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                final ForwardingReceiver receiver = new ForwardingReceiver((zzes)target, 7);
                ((Context)payload).registerReceiver(receiver, intentFilter);
                return;
            }
            case 26: {
                ((zzes)((ForwardingReceiver)target).owner).zzd((Context)payload);
                return;
            }
            case 27: {
                ((zzeux)((ViewHolderRef)target).value).zzf().zze().zzdJ((com.google.android.gms.ads.internal.client.zze)payload);
                return;
            }
            case 28: {
                ((zzfgl)((ViewHolderRef)target).value).zzi().zzdJ((com.google.android.gms.ads.internal.client.zze)payload);
                return;
            }
            default: {
                ((zzfhq)target).zzm((com.google.android.gms.ads.internal.client.zze)payload);
                return;
            }
        }
    }
}
