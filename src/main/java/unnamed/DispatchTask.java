/*
 * Runs one of many unrelated jobs, chosen by the int type given at construction, with the four
 * Object fields holding that job's inputs under a different meaning for each type. Types 0 and 1
 * are worker evictors. The timed constructor builds a worker queue, a DisposableGroup and, when a
 * unit is given, a single-thread scheduler that repeatedly runs this same object, each run
 * dropping queued workers from both queue and group. The remaining types pass their fields to an
 * ad loader, an analytics or flag service, a logger, a cache lookup that completes a future, an
 * activity start, or a remote call written into a Parcel. Each type must be paired with fields of
 * the classes run casts them to, or run throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nonagon.signalgeneration.zzq;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzbhh;
import com.google.android.gms.internal.ads.zzbho;
import com.google.android.gms.internal.ads.zzbhq;
import com.google.android.gms.internal.ads.zzbhr;
import com.google.android.gms.internal.ads.zzbht;
import com.google.android.gms.internal.ads.zzbib;
import com.google.android.gms.internal.ads.zzbid;
import com.google.android.gms.internal.ads.zzbtd;
import com.google.android.gms.internal.ads.zzcaq;
import com.google.android.gms.internal.ads.zzcdj;
import com.google.android.gms.internal.ads.zzcdu;
import com.google.android.gms.internal.ads.zzcgo;
import com.google.android.gms.internal.ads.zzeae;
import com.google.android.gms.internal.measurement.zzky;
import com.google.android.gms.internal.measurement.zzxp;
import com.google.android.gms.internal.playcore_hsdp.zza;
import com.google.android.gms.internal.playcore_hsdp.zzc;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzgh;
import com.google.android.gms.measurement.internal.zzjd;
import com.google.android.gms.measurement.internal.zznl;
import com.google.android.gms.measurement.internal.zzoo;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.measurement.internal.zzpp;
import com.google.android.gms.measurement.internal.zzr;

import java.io.IOException;
import java.io.PushbackInputStream;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

public final class DispatchTask implements Runnable {
    /**
     * What callback, payload, extra and target mean depends on type. In the ad loads, for example,
     * target is a Context, extra an ad unit id, payload the request and callback the load
     * callback.
     */
    public final Object callback;
    public final Object payload;
    public final Object extra;
    public final Object target;
    /**
     * Selects the case in run. Values 0 to 18 have their own case; any other value runs the remote
     * show call in default.
     */
    public final int type;

    /**
     * Builds evictor state for run. Type 1 uses EvictorThreadFactory and any other value uses
     * CachedEvictorThreadFactory. The stored type also picks the run case, where 0 reads the queue
     * as CachedThreadWorker entries and 1 as ThreadWorker entries.
     */
    public DispatchTask(int type, long keepAliveTime, TimeUnit unit) {
        this.type = type;
        ScheduledExecutorService evictor = null;
        switch (type) {
            case 1:
                {
                    // With a null unit no scheduler or task is created, so payload and callback
                    // stay null and nothing evicts on a timer. Otherwise, for example, 60 with
                    // SECONDS becomes 60000000000 ns.
                    long keepAliveNanos = unit != null ? unit.toNanos(keepAliveTime) : 0L;
                    target = new ConcurrentLinkedQueue<>();
                    extra = new DisposableGroup();
                    ScheduledFuture<?> evictorTask;
                    if (unit != null) {
                        evictor = Executors.newScheduledThreadPool(1, EvictorThreadFactory.INSTANCE);
                        // scheduleWithFixedDelay throws IllegalArgumentException for a delay that
                        // is not positive, so a non-null unit needs keepAliveTime above zero. The
                        // first run comes one period later, and each later run comes that long
                        // after the previous one ends. target and extra, the only fields run reads
                        // here, are already set when this is handed to the scheduler.
                        evictorTask = evictor.scheduleWithFixedDelay(this, keepAliveNanos, keepAliveNanos, TimeUnit.NANOSECONDS);
                    } else {
                        evictorTask = null;
                    }
                    // payload holds the scheduler and callback the periodic future.
                    payload = evictor;
                    callback = evictorTask;
                    return;
                }
            default:
                {
                    // Same steps as the type 1 branch, except that the scheduler thread comes from
                    // CachedEvictorThreadFactory.
                    long keepAliveNanos = unit != null ? unit.toNanos(keepAliveTime) : 0L;
                    target = new ConcurrentLinkedQueue<>();
                    extra = new DisposableGroup();
                    ScheduledFuture<?> evictorTask;
                    if (unit != null) {
                        evictor = Executors.newScheduledThreadPool(1, CachedEvictorThreadFactory.INSTANCE);
                        evictorTask = evictor.scheduleWithFixedDelay(this, keepAliveNanos, keepAliveNanos, TimeUnit.NANOSECONDS);
                    } else {
                        evictorTask = null;
                    }
                    payload = evictor;
                    callback = evictorTask;
                    return;
                }
        }
    }

    /**
     * Type 18: logs eventName with params for appId through the measurement service held by
     * serviceRef.
     */
    public DispatchTask(MeasurementServiceRef serviceRef, String appId, String eventName, Bundle params) {
        type = 18;
        target = appId;
        extra = eventName;
        payload = (Object) params;
        callback = (Object) serviceRef;
    }

    /**
     * Stores the inputs as given. Nothing checks that they match the casts run will make for type.
     */
    public DispatchTask(int type, Object target, Object extra, Object payload, Object callback) {
        this.type = type;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // Cases 0 and 1 share one loop: walk the queue and drop each worker from both the
                // queue and the group.
                ConcurrentLinkedQueue workers = (ConcurrentLinkedQueue) this.target;
                DisposableGroup group = (DisposableGroup) this.extra;
                // An empty queue returns at once without reading the clock.
                if (!workers.isEmpty()) {
                    long nanoTime = System.nanoTime();
                    Iterator it = workers.iterator();
                    while (it.hasNext()) {
                        CachedThreadWorker worker = (CachedThreadWorker) it.next();
                        worker.getClass();
                        if (0 > nanoTime) {
                            return;
                        }
                        // remove returns true only for the thread that actually takes the worker
                        // out, so a worker another thread already took is not removed from the
                        // group again.
                        if (workers.remove(worker)) {
                            group.getClass();
                            // If the group is disposed, it is left untouched, though the worker
                            // has already left the queue.
                            if (group.disposed) {
                                continue;
                            } else {
                                // disposed is read again under the group lock because another
                                // thread may dispose the group between the unlocked check and this
                                // point.
                                synchronized (group) {
                                    if (group.disposed) {
                                        continue;
                                    }
                                }
                                // Out of the group, and disposed, so the worker's thread ends.
                                group.remove(worker);
                            }
                        }
                    }
                    return;
                }
                return;
            case 1:
                // Same steps as case 0, for ThreadWorker entries, fetching the group only after a
                // worker has been removed.
                if (!((ConcurrentLinkedQueue) this.target).isEmpty()) {
                    long nanoTime3 = System.nanoTime();
                    Iterator it2 = ((ConcurrentLinkedQueue) this.target).iterator();
                    while (it2.hasNext()) {
                        ThreadWorker worker2 = (ThreadWorker) it2.next();
                        worker2.getClass();
                        if (0 > nanoTime3) {
                            return;
                        }
                        if (((ConcurrentLinkedQueue) this.target).remove(worker2)) {
                            DisposableGroup group2 = (DisposableGroup) this.extra;
                            group2.getClass();
                            if (group2.disposed) {
                                continue;
                            } else {
                                synchronized (group2) {
                                    if (group2.disposed) {
                                        continue;
                                    }
                                }
                                group2.remove(worker2);
                            }
                        }
                    }
                    return;
                }
                return;
            case 2:
                // The ad loads (types 2, 3, 4, 6, 7, 8 and 10) share one shape. Each builds a
                // loader from the Context and ad unit id and passes it the request's converted
                // form and the callback. An IllegalStateException is reported with a tag naming
                // the entry point instead of escaping run.
                RewardedInterstitialAdLoadCallback rewardedInterstitialCallback = (RewardedInterstitialAdLoadCallback) this.callback;
                AdManagerAdRequest adManagerAdRequest = (AdManagerAdRequest) this.payload;
                Context context2 = (Context) this.target;
                String adUnitId2 = (String) this.extra;
                try {
                    new zzcdu(context2, adUnitId2).zza(adManagerAdRequest.zza(), rewardedInterstitialCallback);
                    return;
                } catch (IllegalStateException e) {
                    zzcaq.zza(context2).zzh(e, "RewardedInterstitialAdManager.load");
                    return;
                }
            case 3:
                AppOpenAd.AppOpenAdLoadCallback appOpenCallback = (AppOpenAd.AppOpenAdLoadCallback) this.callback;
                AdRequest adRequest = (AdRequest) this.payload;
                Context context3 = (Context) this.target;
                String adUnitId3 = (String) this.extra;
                try {
                    // The app open load is the exception: request and callback go to the
                    // constructor, and a call with no arguments starts it.
                    new zzbhh(context3, adUnitId3, adRequest.zza(), appOpenCallback).zza();
                    return;
                } catch (IllegalStateException e) {
                    zzcaq.zza(context3).zzh(e, "AppOpenAd.load");
                    return;
                }
            case 4:
                InterstitialAdLoadCallback interstitialCallback = (InterstitialAdLoadCallback) this.callback;
                AdRequest adRequest2 = (AdRequest) this.payload;
                Context context4 = (Context) this.target;
                String adUnitId4 = (String) this.extra;
                try {
                    new zzbtd(context4, adUnitId4).zza(adRequest2.zza(), interstitialCallback);
                    return;
                } catch (IllegalStateException e) {
                    zzcaq.zza(context4).zzh(e, "InterstitialAd.load");
                    return;
                }
            case 5:
                String intentName = (String) this.extra;
                String intentValue = (String) this.payload;
                ((Activity) this.target).startActivityForResult(IntentFactory.createIntent(intentName, intentValue, (Map) this.callback), 0);
                return;
            case 6:
                RewardedAdLoadCallback rawCallback6 = (RewardedAdLoadCallback) this.callback;
                AdManagerAdRequest adManagerRequest3 = (AdManagerAdRequest) this.payload;
                Context context7 = (Context) this.target;
                String adUnitId6 = (String) this.extra;
                try {
                    new zzcdj(context7, adUnitId6).zza(adManagerRequest3.zza(), rawCallback6);
                    return;
                } catch (IllegalStateException e) {
                    zzcaq.zza(context7).zzh(e, "RewardedAd.loadAdManager");
                    return;
                }
            case 7:
                RewardedInterstitialAdLoadCallback rawCallback7 = (RewardedInterstitialAdLoadCallback) this.callback;
                AdRequest request7 = (AdRequest) this.payload;
                Context context8 = (Context) this.target;
                String adUnitId7 = (String) this.extra;
                try {
                    new zzcdu(context8, adUnitId7).zza(request7.zza(), rawCallback7);
                    return;
                } catch (IllegalStateException e) {
                    zzcaq.zza(context8).zzh(e, "RewardedInterstitialAd.load");
                    return;
                }
            case 8:
                AdManagerInterstitialAdLoadCallback adManagerRawCallback = (AdManagerInterstitialAdLoadCallback) this.callback;
                AdManagerAdRequest request8 = (AdManagerAdRequest) this.payload;
                Context context9 = (Context) this.target;
                String adUnitId8 = (String) this.extra;
                try {
                    new zzbtd(context9, adUnitId8).zza(request8.zza(), adManagerRawCallback);
                    return;
                } catch (IllegalStateException e) {
                    zzcaq.zza(context9).zzh(e, "AdManagerInterstitialAd.load");
                    return;
                }
            case 9:
                {
                    // Cache lookup: completes resultFuture with either the entry's stream or a
                    // failure. Every failure path also calls cacheClient.zzb.
                    zzcgo resultFuture = (CacheResultFuture) this.callback;
                    zzbhq cacheManager = (zzbhq) this.extra;
                    CacheSession session = (CacheSession) this.target;
                    zzbib cacheClient = session.client;
                    Exception failure;
                    try {
                        zzbht cacheService = cacheManager.zzq();
                        boolean useAlternateLookup = cacheManager.zzp();
                        zzbhr cacheRequest = (zzbhr) this.payload;
                        // useAlternateLookup picks which of the two service lookups handles the
                        // request.
                        zzbho entry = useAlternateLookup ? cacheService.zzf(cacheRequest) : cacheService.zze(cacheRequest);
                        // An entry without contents fails the future with a RuntimeException and
                        // returns without throwing.
                        if (!entry.zza()) {
                            resultFuture.zzd(new RuntimeException("No entry contents."));
                            cacheClient.zzb();
                            return;
                        }
                        PushbackInputStream stream = new CacheEntryInputStream(session, entry.zzb());
                        // Reads one byte to prove the stream has data. A result of -1 means the
                        // stream is empty and becomes an IOException, handled by the catch below.
                        int read = stream.read();
                        if (read == -1) {
                            throw new IOException("Unable to read from cache.");
                        }
                        // Pushes the probed byte back, so the consumer gets the stream from its
                        // first byte.
                        stream.unread(read);
                        resultFuture.zzc(zzbid.zza(stream, entry.zzd(), entry.zzg(), entry.zzf(), entry.zze()));
                        return;
                    } catch (IOException | RemoteException e) {
                        failure = e;
                    }
                    int i = zze.zza;
                    zzo.zzg("Unable to obtain a cache service instance.", failure);
                    // Fails the future with the original exception instead of throwing it from
                    // run.
                    resultFuture.zzd(failure);
                    cacheClient.zzb();
                    return;
                }
            case 10:
                RewardedAdLoadCallback rewardedCallback = (RewardedAdLoadCallback) this.callback;
                AdRequest adRequest3 = (AdRequest) this.payload;
                Context context5 = (Context) this.target;
                String adUnitId10 = (String) this.extra;
                try {
                    new zzcdj(context5, adUnitId10).zza(adRequest3.zza(), rewardedCallback);
                    return;
                } catch (IllegalStateException e) {
                    zzcaq.zza(context5).zzh(e, "RewardedAd.load");
                    return;
                }
            case 11:
                ((zzjd) this.target).zzI((String) this.extra, (zzoo) this.payload, (zzgh) this.callback);
                return;
            case 12:
                ((zzjd) this.target).zzK((Bundle) this.extra, (String) this.payload, (zzr) this.callback);
                return;
            case 13:
                // Passes all four fields straight to zzky.zzf in the order target, extra, payload,
                // callback.
                zzky.zzf((FlagSource) this.target, (AtomicBoolean) this.extra, (Context) this.payload, (FlagCallback) this.callback);
                return;
            case 14:
                Level level = (Level) this.target;
                Throwable thrown = (Throwable) this.extra;
                String message = (String) this.payload;
                Object[] args = (Object[]) this.callback;
                ((zzxp) ((zzxp) PhenotypeLog.LOGGER.zze(level).zzo(thrown)).zzn("com/google/android/libraries/phenotype/client/Phlogger", "logInternal", 44, "Phlogger.java")).zzp(message, args);
                return;
            case 15:
                zznl serviceClient = (zznl) this.target;
                AtomicReference atomicReference = (AtomicReference) this.extra;
                zzr appInfo = (zzr) this.payload;
                Bundle bundle = (Bundle) this.callback;
                serviceClient.zzS(atomicReference, appInfo, bundle);
                return;
            case 16:
                zznl serviceClient2 = (zznl) this.target;
                AtomicReference atomicReference2 = (AtomicReference) this.extra;
                zzr appInfo2 = (zzr) this.payload;
                zzoo userProperty = (zzoo) this.callback;
                serviceClient2.zzT(atomicReference2, appInfo2, userProperty);
                return;
            case 17:
                ((zzq) this.target).zzf((zzeae) this.extra, (ArrayDeque) this.payload, (ArrayDeque) this.callback);
                return;
            case 18:
                // Type 18 takes wall-clock time. Elapsed realtime is read only when the zzfy.zzbe
                // check passes for a null app id; otherwise 0 is passed.
                zzpg measurement = ((MeasurementServiceRef) this.callback).service;
                zzpp utils = measurement.zzt();
                long currentTimeMillis = measurement.zzba().currentTimeMillis();
                long elapsedRealtime = measurement.zzd().zzp((String) null, zzfy.zzbe) ? measurement.zzba().elapsedRealtime() : 0;
                Bundle params = (Bundle) this.payload;
                String eventName = (String) this.extra;
                String appId = (String) this.target;
                // Builds the event with origin "auto". checkNotNull throws NullPointerException if
                // the builder returns null, rather than passing null to zzD.
                measurement.zzD(Preconditions.checkNotNull(utils.zzaf(appId, eventName, params, "auto", currentTimeMillis, elapsedRealtime, false, true)), appId);
                return;
            default:
                {
                    HsdpClient client = (HsdpClient) this.target;
                    String packColorAndFlags = (String) this.extra;
                    String packOffsetValue = (String) this.payload;
                    Bundle extras = (Bundle) this.callback;
                    try {
                        // Default: sends a show request to the bound remote service. If the
                        // connection holds no service yet, the request is dropped without notice.
                        HsdpService hsdpService = (HsdpService) client.connection.service;
                        if (hsdpService != null) {
                            String packageName = client.context.getPackageName();
                            HsdpShowCallback showCallback = client.callback;
                            zza proxy = (HsdpServiceProxy) hsdpService;
                            // The receiver reads a Parcel in the order it was written, so the
                            // order here is fixed: package name, the two strings, the extras
                            // Bundle, then the callback, sent as transaction code 2.
                            Parcel parcel = proxy.zza();
                            parcel.writeString(packageName);
                            parcel.writeString(packColorAndFlags);
                            parcel.writeString(packOffsetValue);
                            zzc.zzc(parcel, extras);
                            zzc.zzd(parcel, showCallback);
                            proxy.zzb(2, parcel);
                            return;
                        }
                        return;
                    } catch (DeadObjectException e) {
                        Log.e("HsdpClientImpl", "hsdpService is dead", e);
                        return;
                    } catch (RemoteException e) {
                        Log.e("HsdpClientImpl", "Failed to call hsdpService.show", e);
                        return;
                    }
                }
        }
    }
}
