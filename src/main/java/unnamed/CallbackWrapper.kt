/*
 * Implements many unrelated callback interfaces in one class, and the integer kind chosen at
 * construction decides what most methods do. Each method casts target to the type its branch
 * expects, so a kind paired with the wrong target type fails with a ClassCastException at the
 * cast. The branches forward Task outcomes into futures or a deferred, validate overlay show and
 * dismiss requests and queue them on the Play Store client, build split iterators, and look up
 * message info across two sources. Other branches wrap executors, report elapsed times, keep a
 * capped store of recent items and turn network failures into an unavailable-network error.
 */
package unnamed

import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import com.google.android.gms.ads.internal.client.zzba
import com.google.android.gms.ads.internal.zzk
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.ads.t1
import com.google.android.gms.internal.ads.zzabl
import com.google.android.gms.internal.ads.zzan
import com.google.android.gms.internal.ads.zzaz
import com.google.android.gms.internal.ads.zzbjg
import com.google.android.gms.internal.ads.zzbv
import com.google.android.gms.internal.ads.zzdwk
import com.google.android.gms.internal.ads.zzeb
import com.google.android.gms.internal.ads.zzeup
import com.google.android.gms.internal.ads.zzfku
import com.google.android.gms.internal.ads.zzfla
import com.google.android.gms.internal.ads.zzfng
import com.google.android.gms.internal.ads.zzfoh
import com.google.android.gms.internal.ads.zzfvd
import com.google.android.gms.internal.ads.zzfyy
import com.google.android.gms.internal.ads.zzfzg
import com.google.android.gms.internal.ads.zzgba
import com.google.android.gms.internal.ads.zzgbk
import com.google.android.gms.internal.ads.zzgcj
import com.google.android.gms.internal.ads.zzggu
import com.google.android.gms.internal.ads.zzghf
import com.google.android.gms.internal.ads.zzgrf
import com.google.android.gms.internal.ads.zzgrh
import com.google.android.gms.internal.ads.zzgry
import com.google.android.gms.internal.ads.zzgrz
import com.google.android.gms.internal.ads.zzgst
import com.google.android.gms.internal.ads.zzgsw
import com.google.android.gms.internal.ads.zzgsy
import com.google.android.gms.internal.ads.zzgty
import com.google.android.gms.internal.ads.zzguz
import com.google.android.gms.internal.ads.zzgvc
import com.google.android.gms.internal.ads.zzhcv
import com.google.android.gms.internal.ads.zzjw
import com.google.android.gms.internal.ads.zzmc
import com.google.android.gms.internal.ads.zznj
import com.google.android.gms.internal.measurement.zzkk
import com.google.android.gms.internal.measurement.zzkt
import com.google.android.gms.internal.measurement.zzku
import com.google.android.gms.internal.measurement.zzky
import com.google.android.gms.internal.measurement.zzme
import com.google.android.gms.measurement.internal.zzlj
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.recaptcha.internal.zzhg
import com.google.common.util.concurrent.ListenableFuture
import com.utils.antivirustoolkit.App
import java.net.URL
import java.net.URLConnection
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService

class CallbackWrapper : zzeup,
    zzfng, zzhcv,
    OnFailureListener, zzgba, zzgcj, OnCompleteListener<Any?>, zzgrz,
    SplitStrategy, zzfzg, MessageInfoSource, zzgvc, RemoteCall<Any, Any>,
    zzeb, FutureCallable, ExecutorSupplier {
    /**
     * Selects the branch in multi-purpose methods. The constructors set it to 16, to 10, or to
     * whatever the caller passes, and the methods test for 0, 1, 3, 7, 8, 12, 17, 19, 20, 22, 23
     * and 29.
     */
    val kind: Int
    /**
     * The single object every method casts and acts on. Its real type depends on which constructor
     * and kind produced this instance.
     */
    val target: Any?

    override fun zzc(request: zzgsy, callback: zzgsw) {
        (this.target as OverlayDisplayService).dispatchRequest(request, callback, 2)
    }

    /**
     * Requires target to be a URL. The connection is whatever zzgbk.zzn returns for it.
     */
    override fun zza_4(): URLConnection {
        val url = this.target as URL
        return zzgbk.zzn(url)
    }

    /**
     * Kinds 0 and 1 clear the holder's state by passing null to zzw while holding the holder's
     * lock. zzb(result) sets that state under the same lock, so a clear and a set never
     * interleave. Any other kind calls zzc on a zzfoh target.
     */
    override fun zza_5() {
        val kind = this.kind
        val target = this.target
        when (kind) {
            0 -> {
                val holder = target as zzfku
                synchronized(holder) {
                    holder.zzw(null)
                }
                return
            }
            1 -> {
                val holder = target as zzfla
                synchronized(holder) {
                    holder.zzw(null)
                }
                return
            }
            else -> {
                (target as zzfoh).zzc()
                return
            }
        }
    }

    /**
     * Adapts the target ExecutorService to the DecoratedExecutor interface and then decorates it
     * through ExecutorDecorators.wrap.
     */
    override fun zza(): DecoratedExecutor {
        val executor = this.target as ExecutorService
        return ExecutorDecorators.wrap(ExecutorServiceAdapter(executor))
    }

    /**
     * startTime is a start time in milliseconds, so the elapsed time is passed on. For example, with startTime 250
     * ms before now, 250 is reported.
     */
    override fun zza(i: Int, startTime: Long) {
        val owner = this.target as zzk
        val elapsed = System.currentTimeMillis() - startTime
        // currentTimeMillis is wall-clock time, so a clock change between startTime and now shifts
        // the reported elapsed value, and it can even be negative.
        owner.zzo().zzb(i, elapsed)
    }

    /**
     * Returns target itself, typed as zzabl for kind 19, zzmc for kind 20 and zznj for any other
     * kind. Each branch first reads zzjw.zzB, and that read makes the JVM initialize zzjw before
     * the return if it has not been initialized already.
     */
    override fun zza_3(): Any {
        val kind = this.kind
        val target = this.target
        when (kind) {
            19 -> {
                val zzB = zzjw.zzB
                return target as zzabl
            }
            20 -> {
                val zzB = zzjw.zzB
                return target as zzmc
            }
            else -> {
                val zzB = zzjw.zzB
                return target as zznj
            }
        }
    }

    /**
     * value must be a zzaz. Kind 23 hands it the target as a zzbv through zzt, and every other
     * kind hands it a zzan through zze after reading t1.Y, which forces t1 to be initialized.
     */
    override fun zza(value: Any?) {
        val receiver = value as zzaz
        val kind = this.kind
        val target = this.target
        when (kind) {
            23 -> {
                val argument = target as zzbv
                receiver.zzt(argument)
                return
            }
            else -> {
                val i = t1.Y
                val argument = target as zzan
                receiver.zze(argument)
                return
            }
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and "". So an error with no text goes to zzA without
     * it, and one with text goes to zzH with s passed along, both under the "auto" origin and
     * "_err" name.
     */
    override fun zza(s: String?, s1: String?, bundle: Bundle?) {
        val isEmpty = TextUtils.isEmpty(s)
        val owner = this.target as zzlj
        if (!isEmpty) {
            owner.zzH("auto", "_err", bundle, s)
        } else {
            owner.zzA("auto", "_err", bundle)
        }
    }

    /**
     * Kind 3 passes the error to zzfvd.zzH and kind 8 ignores it. Any other kind passes it to
     * zzgrf.zzb and then calls zzc on the same target.
     */
    override fun zza(error: Throwable?) {
        val kind = this.kind
        val target = this.target
        when (kind) {
            3 -> (target as zzfvd)!!.zzH(error)
            8 -> {}
            else -> {
                (target as zzgrf)!!.zzb(error)
                target.zzc()
            }
        }
    }

    /**
     * With no Play Store client this only logs, and the callback is not invoked. Otherwise an
     * OverlayRequestTask with code 19 is wrapped in a ClientTask and executed on the client, but
     * only when validateRequest returns true for the appId and sessionToken pair.
     */
    override fun zzb(dismissRequest: zzgry, callback: zzgsw) {
        val service = this.target as OverlayDisplayService
        val client = service.playStoreClient ?: run {
            OverlayDisplayService.logger.zzc("error: %s", "Play Store not found.")
            return
        }
        val tag = "Failed to apply OverlayDisplayDismissRequest: missing appId and sessionToken."
        val appId = dismissRequest.zza()
        val sessionToken = dismissRequest.zzb()
        if (OverlayDisplayService.validateRequest(callback, tag, arrayOf(appId, sessionToken).asList())) {
            client.execute(
                ClientTask(
                    client,
                    OverlayRequestTask(
                        service,
                        dismissRequest,
                        callback,
                        false,
                        19
                    ),
                    0
                )
            )
        }
    }

    /**
     * Works like zza(i, startTime), with the extra string s sent along with the elapsed
     * milliseconds through zzf.
     */
    override fun zzb(i: Int, startTime: Long, s: String?) {
        val owner = this.target as zzk
        owner.zzo().zzf(i, System.currentTimeMillis() - startTime, s)
    }

    /**
     * Checks sources 0 and then 1 of the target array and answers true as soon as one supports c.
     * The array must hold at least two entries, or the index throws.
     */
    override fun zzb(c: Class<*>): Boolean {
        for (i in 0..1) {
            val sources = this.target as Array<MessageInfoSource>
            if (sources[i].zzb(c)) {
                return true
            }
        }
        return false
    }

    /**
     * Kind 16 creates a Stopwatch and starts it. checkState throws only if it is already running,
     * and a fresh one is not. startNanos then records System.nanoTime as the start point, while
     * the currentTimeMillis result above it is not stored.
     */
    constructor() {
        this.kind = 16
        System.currentTimeMillis()
        val stopwatch = Stopwatch(1)
        Checks.checkState(!stopwatch.isRunning, "This stopwatch is already running.")
        stopwatch.isRunning = true
        stopwatch.startNanos = System.nanoTime()
        this.target = stopwatch
    }

    /**
     * Kind 10 keeps only the callback as target, and sessionRequest is not stored.
     */
    constructor(sessionRequest: zzgrh?, callback: zzgrf?) {
        this.kind = 10
        this.target = callback
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * For kind 29 the target is the shared RecentItemStore, created if none exists yet. If
     * creation throws, both target and RecentItemStore.instance stay null, so a later kind-29
     * instance tries again. Any other kind keeps the App as target and builds the capability
     * tables.
     */
    constructor(app: App, kind: Int) {
        this.kind = kind
        when (kind) {
            29 -> {
                var store = RecentItemStore.instance
                if (store == null) {
                    store = try {
                        RecentItemStore(app, RecentItemStore.DB_NAME, null, RecentItemStore.DB_VERSION)
                    } catch (e: Exception) {
                        null
                    }
                }
                RecentItemStore.instance = store
                this.target = store
            }
            else -> {
                this.target = app

                // Capability ids mapped to their names; the maps are built but not kept
                ConcurrentHashMap<Any, Any>()

                val caps = hashMapOf(
                    0 to NetworkCapability.NET_CAPABILITY_MMS,
                    1 to NetworkCapability.NET_CAPABILITY_SUPL,
                    2 to NetworkCapability.NET_CAPABILITY_DUN,
                    3 to NetworkCapability.NET_CAPABILITY_FOTA,
                    4 to NetworkCapability.NET_CAPABILITY_IMS,
                    5 to NetworkCapability.NET_CAPABILITY_CBS,
                    6 to NetworkCapability.NET_CAPABILITY_WIFI_P2P,
                    7 to NetworkCapability.NET_CAPABILITY_IA,
                    8 to NetworkCapability.NET_CAPABILITY_RCS,
                    9 to NetworkCapability.NET_CAPABILITY_XCAP,
                    10 to NetworkCapability.NET_CAPABILITY_EIMS,
                    11 to NetworkCapability.NET_CAPABILITY_NOT_METERED,
                    12 to NetworkCapability.NET_CAPABILITY_INTERNET,
                    13 to NetworkCapability.NET_CAPABILITY_NOT_RESTRICTED,
                    14 to NetworkCapability.NET_CAPABILITY_TRUSTED,
                    15 to NetworkCapability.NET_CAPABILITY_NOT_VPN
                )

                // Keys 16 and 17 are added on every SDK level. The blocks below add keys only on
                // API levels that define those capabilities, and keys such as 22, 24 and 26 to 28
                // are never set.
                caps[17] = NetworkCapability.NET_CAPABILITY_CAPTIVE_PORTAL
                caps[16] = NetworkCapability.NET_CAPABILITY_VALIDATED

                // API 28
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    caps[18] = NetworkCapability.NET_CAPABILITY_NOT_ROAMING
                    caps[19] = NetworkCapability.NET_CAPABILITY_FOREGROUND
                    caps[20] = NetworkCapability.NET_CAPABILITY_NOT_CONGESTED
                    caps[21] = NetworkCapability.NET_CAPABILITY_NOT_SUSPENDED
                }

                // API 29
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    caps[23] = NetworkCapability.NET_CAPABILITY_MCX
                }

                // API 30
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    caps[25] = NetworkCapability.NET_CAPABILITY_TEMPORARILY_NOT_METERED
                }

                // API 31
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    caps[32] = NetworkCapability.NET_CAPABILITY_HEAD_UNIT
                    caps[29] = NetworkCapability.NET_CAPABILITY_ENTERPRISE
                }

                // API 33
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    caps[35] = NetworkCapability.NET_CAPABILITY_PRIORITIZE_BANDWIDTH
                    caps[34] = NetworkCapability.NET_CAPABILITY_PRIORITIZE_LATENCY
                    caps[33] = NetworkCapability.NET_CAPABILITY_MMTEL
                }

            }
        }
    }

    /**
     * The exception is checked first, and Task.getResult throws for a failed task, so reading
     * result only after the cancel check keeps that throw out of this path. A failure completes
     * the deferred exceptionally, a cancellation cancels it, and only success completes it with
     * the result.
     */
    private fun onTaskResult(task: Task<*>) {
        val deferred = this.target as CompletableDeferredImpl
        val exception = task.exception
        if (exception != null) {
            deferred.completeExceptionally(exception)
            return
        }
        if (task.isCanceled) {
            deferred.cancel()
        } else {
            deferred.complete(task.result)
        }
    }

    private fun swallowError(e: Throwable) {}

    /**
     * Kind 22 wraps the completion source in a TaskResultAdapter and calls zzh on the service with
     * the value from the zzme target's zzcd. Every other kind calls zzi with a ListenerAdapter
     * pairing the zzkk target and the source. The service calls may throw RemoteException, which
     * is why it is declared.
     */
    @Throws(RemoteException::class)
    override fun accept(rawClient: Any, rawSource: Any) {
        val source = rawSource as TaskCompletionSource<*>
        val client = rawClient as zzku
        val kind = this.kind
        val target = this.target
        when (kind) {
            22 -> {
                zzkk.zza
                val adapter = TaskResultAdapter(source)
                (client.getService() as zzkt).zzh(adapter, (target as zzme).zzcd())
            }
            else -> (client.getService() as zzkt).zzi(ListenerAdapter(target as zzkk, source))
        }
    }

    /**
     * Kind 12 asks the SplitterFactory target for a matcher over sequence and builds SplitIterator
     * in mode 1. Every other kind passes the zzgty target straight in with mode 0.
     */
    override fun iterator(splitter: zzguz, sequence: CharSequence?): MutableIterator<Any>? {
        val kind = this.kind
        val target = this.target
        when (kind) {
            12 -> {
                val matcher = (target as SplitterFactory).zza(sequence)
                return SplitIterator(splitter, sequence, matcher, 1)
            }
            else -> return SplitIterator(splitter, sequence, target as zzgty, 0)
        }
    }

    /**
     * The original error is returned only when an active network exists and reports the validated
     * capability. No active network, missing capabilities, an unvalidated link or any exception
     * inside, including target not being an App, yields a new zzhg instead. That new zzhg carries
     * NETWORK_ERROR, NETWORK_UNAVAILABLE, the message of e (not of the inner exception) and 8. So
     * a connected Wi-Fi link that is not validated produces the network-unavailable error.
     */
    fun mapNetworkError(e: Exception, error: zzhg): zzhg {
        val networkError = ErrorCodes.NETWORK_ERROR
        val networkUnavailable = ErrorCodes.NETWORK_UNAVAILABLE
        return try {
            val app = this.target as App
            val connectivityManager = app.getSystemService("connectivity") as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                // 16 is NET_CAPABILITY_VALIDATED
                if (networkCapabilities != null && networkCapabilities.hasCapability(16)) {
                    error
                } else {
                    zzhg(networkError, networkUnavailable, e.message, 8)
                }
            } else {
                zzhg(networkError, networkUnavailable, e.message, 8)
            }
        } catch (e2: Exception) {
            zzhg(networkError, networkUnavailable, e.message, 8)
        }
    }

    /**
     * Reading zzky.zza forces zzky to be initialized. The Callable target then runs inside a
     * CallableFuture on TaskExecutor.INSTANCE, and the future is returned at once, before the call
     * finishes.
     */
    override fun call(): ListenableFuture<*> {
        zzky.zza
        val callable = this.target as Callable<*>
        val future = CallableFuture(callable)
        TaskExecutor.INSTANCE.execute(future)
        return future
    }

    /**
     * Locking on the RecentItemStore class serializes callers across all instances, not just this
     * one. Items are added one by one, and then the overflow is trimmed from the front of
     * getAllItems. A store holding 498 items that receives 5 reaches 503, so the first 3 items
     * returned are deleted. Any exception ends the work silently, and items added before it stay.
     * A null store does nothing.
     */
    fun storeRecentItems(list: List<*>) {
        synchronized(RecentItemStore::class.java) {
            try {
                val store = this.target as RecentItemStore?
                if (store != null) {
                    for (item in list as List<RecentItem?>) {
                        store.addItem(item)
                    }
                    // Keep at most 500 items
                    val excess = store.getCount() - 500
                    if (excess > 0) {
                        store.deleteItems(store.getAllItems().take(excess))
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Cancellation is checked before success, and a failed task with no exception only calls
     * TaskErrors.reportMissingException, so the future is left as it is. Kind 7 completes an
     * AdsTaskFuture and kind 17 completes a deferred through onTaskResult. Every other kind
     * completes a TaskFuture through set or setException.
     */
    override fun onComplete(task: Task<Any?>) {
        val kind = this.kind
        val target = this.target
        when (kind) {
            7 -> {
                val future = target as AdsTaskFuture
                if (task.isCanceled) {
                    future.cancel(false)
                } else if (task.isSuccessful) {
                    future.zza(task.result)
                } else {
                    val exception = task.exception
                    if (exception != null) {
                        future.zzb(exception)
                    } else {
                        TaskErrors.reportMissingException()
                    }
                }
            }
            17 -> onTaskResult(task)
            else -> {
                val forward = target as TaskFuture
                if (task.isCanceled) {
                    forward.cancel(false)
                } else if (task.isSuccessful) {
                    forward.set(task.result)
                } else {
                    val exception = task.exception
                    if (exception != null) {
                        forward.setException(exception)
                    } else {
                        TaskErrors.reportMissingException()
                    }
                }
            }
        }
    }

    /**
     * Passes the failure to the zzfyy target's zzd.
     */
    override fun onFailure(e: Exception) {
        (this.target as zzfyy)!!.zzd(e)
    }

    /**
     * Follows the same route as the dismiss request, but only the sessionToken comes from the
     * request, and the appId slot given to validateRequest is null. The queued OverlayRequestTask
     * carries code 20.
     */
    override fun zza(showRequest: zzgst, callback: zzgsw) {
        val service = this.target as OverlayDisplayService
        val client = service.playStoreClient ?: run {
            OverlayDisplayService.logger.zzc("error: %s", "Play Store not found.")
            return
        }
        val tag = "Failed to apply OverlayDisplayShowRequest: missing appId and sessionToken."
        val sessionToken = showRequest.zzb()
        if (OverlayDisplayService.validateRequest(callback, tag, arrayOf(null, sessionToken).asList())) {
            client.execute(
                ClientTask(
                    client,
                    OverlayRequestTask(
                        service,
                        showRequest,
                        callback,
                        false,
                        20
                    ),
                    0
                )
            )
        }
    }

    /**
     * Kinds 0 and 1 store the result as the holder's state under the holder's lock, matching the
     * clear in zza_5. When the zzeC flag reads true, holder.zzu() is copied into state.zzh().zza
     * before zzv().zzj() runs, all within that same lock. Kind 3 passes the result to zzG, and
     * kind 8 passes it as a zzggu to zzc on zzg() of a zzghf target. Any other kind calls zzc on a
     * zzgrf target and ignores the result.
     */
    override fun zzb(result: Any?) {
        val kind = this.kind
        val target = this.target
        when (kind) {
            0 -> {
                val holder = target as zzfku
                val state = result as zzdwk
                synchronized(holder) {
                    holder.zzw(state)
                    // zzd returns an untyped value, so the cast to Boolean throws if the flag
                    // holds any other type.
                    if (zzba.zzc().zzd(zzbjg.zzeC) as Boolean) {
                        state!!.zzh().zza = holder.zzu()
                    }
                    holder.zzv().zzj()
                }
                return
            }
            1 -> {
                val holder = target as zzfla
                val state = result as zzdwk
                synchronized(holder) {
                    holder.zzw(state)
                    if (zzba.zzc().zzd(zzbjg.zzeC) as Boolean) {
                        state!!.zzh().zza = holder.zzu()
                    }
                    holder.zzv().zzj()
                }
                return
            }
            3 -> (target as zzfvd)!!.zzG(result)
            8 -> (target as zzghf)!!.zzg()!!.zzc(result as zzggu)
            else -> (target as zzgrf).zzc()
        }
    }

    /**
     * Returns the info from the first of the two sources, in order 0 then 1, that supports c. If
     * neither does, it reports the class name through ErrorReporter and returns null rather than
     * throwing.
     */
    override fun zzc_3(c: Class<*>): MessageInfo? {
        for (i in 0..1) {
            val sources = this.target as Array<MessageInfoSource>
            val source = sources[i]
            if (source.zzb(c)) {
                return source.zzc_3(c)
            }
        }
        val error = ("No factory is available for message type: " + c.name)
        ErrorReporter.report(error)
        return null
    }

    /**
     * Same as zzc, except that it passes 1 to dispatchRequest instead of 2.
     */
    override fun zzd(request: zzgsy, callback: zzgsw) {
        (this.target as OverlayDisplayService).dispatchRequest(request, callback, 1)
    }

    companion object {
        @JvmStatic
        fun decodeConstant(): String {
            val c = ConstantDecoder.instance
            val keys = intArrayOf(
                491705403,
                818579176,
                1201981447,
                810223592,
                1243973908,
                -593404049,
                554701476,
                1889947178,
                1780695788
            )
            val k: Int
            val k2: Int
            val k3: Int
            val k4: Int
            val k5: Int
            val k6: Int
            val k7: Int
            val k8: Int
            k = keys[0]
            k2 = keys[1]
            k3 = keys[2]
            k4 = keys[3]
            k5 = keys[4]
            k6 = keys[5]
            k7 = keys[6]
            k8 = keys[7]
            // The buffer size comes from arithmetic on the key values. ByteBuffer.allocate throws
            // for a negative size, and the short plus int written below need at least 6 bytes, or
            // a BufferOverflowException follows.
            val allocate = ByteBuffer.allocate((k8 % 1780695788) xor ConstantMath.addSubtract(k2 and k.inv() or k3, k4 and k or k5, k6, k7))
            allocate.order(ByteOrder.LITTLE_ENDIAN)
            allocate.putShort(5.toShort())
            allocate.putInt(78977249)
            // array() returns the whole backing array, so decode receives every allocated byte,
            // including any that were never written and are still zero.
            val bs = allocate.array()
            return c.decode(bs.size, bs)
        }
    }
}
