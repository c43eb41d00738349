/*
 * Runs one of many unrelated coroutine bodies against a target object whose type depends on
 * caseIndex. The bodies include building a list of installed user apps with permission, storage
 * and URL data, trimming a session socket, reading memory and storage figures for the UI,
 * measuring download and upload throughput, detaching a lifecycle binding, and several
 * ad-rendering, SDK-setup and signal-collection steps. create copies the routine with the same
 * target and caseIndex for a new continuation, and invoke calls create and then invokeSuspend, so
 * every run goes through that pair. Results meant for the UI are posted back through UiRunnable on
 * the UI thread. Each branch ends in Unit unless it returns its own value or throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import android.text.format.Formatter
import android.webkit.WebView
import androidx.lifecycle.LifecycleObserver
import com.google.android.recaptcha.internal.zzhg
import com.moloco.sdk.internal.MolocoLogger
import com.utils.antivirustoolkit.App
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.apps_monitoring.AppsMonitoringFragment
import com.utils.antivirustoolkit.ui.info_memory.InfoMemoryFragment
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.EnumMap
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Coroutine body shared by several launch sites; [caseIndex] selects which block runs on [target].
 */
class AdLoadRoutine(
    val target: Any?,
    completion: Continuation<Any?>?,
    val caseIndex: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Builds a fresh instance that keeps target and caseIndex; the incoming value is dropped, so
     * whatever is passed as the first argument of invoke never reaches the body.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val created = AdLoadRoutine(target, completion as Continuation<Any?>, caseIndex)
        return created
    }

    /**
     * p2 must be a Continuation or the cast throws ClassCastException; the new instance starts its
     * body with a successful Unit result rather than any real input.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as AdLoadRoutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failure carried by the resumed result before any branch runs, so no case ever
        // starts from a failed continuation.
        result.getOrThrow()
        // Values 0 to 25 have their own branches; any other value falls through to the WebView
        // branch at the end, so an unexpected index still casts target to WebViewHolder.
        when (caseIndex) {
            0 -> {
                // The app list is rebuilt only while it is null or empty, so a list that is
                // already populated is left as it is and no listener is notified.
                val fragment = target as AppsMonitoringFragment
                val viewModel = fragment.viewModel
                val state = viewModel.appsRepository()
                val context = state.context as Context
                @Suppress("UNCHECKED_CAST")
                val list = state.apps as ArrayList<AppInfoItem>?
                if (list == null || list.isEmpty()) {
                    list!!.clear()
                    val packageManager = context.packageManager
                    // GET_META_DATA asks the package manager to include each app's meta-data
                    // bundle in the returned ApplicationInfo objects.
                    val packages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
                    // Filters a copy, so the list returned by the package manager is not changed;
                    // an app is dropped if it has FLAG_SYSTEM or FLAG_UPDATED_SYSTEM_APP set, so
                    // only user-installed apps remain.
                    val userApps: List<ApplicationInfo> = ArrayList(packages).apply {
                        removeIf { app ->
                            (app.flags and ApplicationInfo.FLAG_SYSTEM) != 0 ||
                                (app.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
                        }
                    }
                    userApps.forEach { appInfo ->
                        try {
                            val appName = appInfo.loadLabel(context.packageManager).toString()
                            val packageName = appInfo.packageName
                            val appIcon = (state.context as Context).packageManager.getApplicationIcon(packageName)
                            val packageName2 = appInfo.packageName
                            // The returned map is mutable; the entries added under StorageManager
                            // and MediaAccess sit beside the per-permission entries, so readers of
                            // the map see both kinds of key.
                            val rawPermissionMap = state.getPermissions(packageName2)
                            val storageManager = state.getStorageAccess(appInfo)
                            rawPermissionMap["StorageManager"] = storageManager
                            // Any granted media or storage permission counts as media access.
                            val mediaAccessGranted =
                                (rawPermissionMap["android.permission.MEDIA_CONTENT_CONTROL"] as Boolean?) == true ||
                                    (rawPermissionMap["android.permission.MANAGE_MEDIA"] as Boolean?) == true ||
                                    (rawPermissionMap["android.permission.READ_MEDIA_VIDEO"] as Boolean?) == true ||
                                    (rawPermissionMap["android.permission.READ_MEDIA_IMAGES"] as Boolean?) == true ||
                                    (rawPermissionMap["android.permission.READ_EXTERNAL_STORAGE"] as Boolean?) == true ||
                                    (rawPermissionMap["android.permission.WRITE_EXTERNAL_STORAGE"] as Boolean?) == true
                            // A missing key or a null value counts as false; a value that is not a
                            // Boolean makes its cast throw, and the whole app is then skipped by
                            // the catch below.
                            rawPermissionMap["MediaAccess"] = mediaAccessGranted
                            val packageName3 = appInfo.packageName
                            val storageStats = state.getStorageStats(packageName3)
                            var urlCounts: Map<String, Any?> = LinkedHashMap()
                            // URL counts are gathered only when the INTERNET key is present,
                            // whatever its value; otherwise the item gets the empty LinkedHashMap
                            // created above.
                            if (rawPermissionMap.containsKey("android.permission.INTERNET")) {
                                urlCounts = state.getUrlCounts(appInfo)
                            }
                            val packageNameCopy = appInfo.packageName
                            list.add(
                                AppInfoItem(
                                    appInfo,
                                    appName,
                                    appIcon,
                                    packageNameCopy,
                                    rawPermissionMap,
                                    urlCounts,
                                    storageStats,
                                ),
                            )
                        } catch (e: Exception) {
                        }
                    }
                    // Runs once, after every app has been tried, and is followed by the listener
                    // call, so consumers see the finished list in one step rather than item by
                    // item.
                    state.onScanFinished()
                    (state.listener as AppsLoadListener).onAppsLoaded()
                }
            }
            1 -> {
                val socket = target as SessionSocket
                // Holds the socket's monitor for the whole check, trim and rebuild, so this work
                // cannot interleave with other code that synchronizes on the same socket.
                synchronized(socket) {
                    // Returns early before initialization or after close; nothing is trimmed or
                    // rebuilt in either state.
                    if (!socket.initialized || socket.closed) return Unit
                    try {
                        socket.trim()
                    } catch (e: IOException) {
                        // A failed trim is recorded as a flag instead of propagating, and the
                        // rebuild check below still runs.
                        socket.trimFailed = true
                    }
                    try {
                        // Rebuilds only when 2000 or more operations are pending; for example,
                        // 1999 skips the rebuild.
                        if (socket.pendingOperations >= 2000) {
                            socket.rebuild()
                        }
                    } catch (e: IOException) {
                        socket.rebuildFailed = true
                        // After a failed rebuild, the writer is replaced by a buffered
                        // DiscardingSink, so later writes go there instead of to the failed
                        // output.
                        socket.writer = BufferedSinkImpl(DiscardingSink())
                    }
                }
            }
            2 -> {
                val fragment = target as InfoMemoryFragment
                val viewModel = fragment.mainViewModel
                // Uses the memory map cached in the view model when it is non-empty; otherwise it
                // reads the map fresh from the fragment's memory manager.
                var memory = viewModel.memoryInfo.value as Map<*, *>?
                val resolved = Ref.ObjectRef<Map<*, *>?>()
                if (memory == null || memory.isEmpty()) {
                    val manager = fragment.memoryManager
                    memory = manager.readMemoryInfo()
                }
                // The Ref carries the map into the runnable; if the fragment has no activity at
                // this point, nothing is posted and the result is dropped.
                resolved.element = memory
                fragment.activity?.runOnUiThread(UiRunnable(8, fragment, resolved))
            }
            3 -> {
                val activity = target as MainActivity
                // Every volume writes the same five keys into this EnumMap, so only the figures of
                // the last volume that succeeds reach the UI.
                val resultMap: MutableMap<StorageCategory, String> = EnumMap(StorageCategory::class.java)
                // The service is looked up by its string name; if it is null, the !! inside the
                // per-volume try throws, and the catch there absorbs the error.
                val storageStatsManager = activity.getSystemService("storagestats") as StorageStatsManager?
                val storageManager = activity.getSystemService("storage") as StorageManager
                val volumes: List<StorageVolume> = storageManager.storageVolumes
                for (volume in volumes) {
                    try {
                        val uuid = volume.uuid
                        // A volume with no UUID, or with a UUID string that does not parse, falls
                        // back to StorageManager.UUID_DEFAULT, the primary shared storage.
                        val uuidCompat: UUID = if (uuid != null) {
                            try {
                                UUID.fromString(uuid)
                            } catch (e: Exception) {
                                StorageManager.UUID_DEFAULT
                            }
                        } else {
                            StorageManager.UUID_DEFAULT
                        }
                        // formatShortFileSize turns a byte count into a short human-readable
                        // string in the activity's locale, such as 1.2 GB.
                        resultMap[StorageCategory.FREE] =
                            Formatter.formatShortFileSize(activity, storageStatsManager!!.getFreeBytes(uuidCompat))
                        resultMap[StorageCategory.TOTAL] =
                            Formatter.formatShortFileSize(activity, storageStatsManager.getTotalBytes(uuidCompat))
                        // TOTAL_BYTES holds the raw byte count as a decimal string, in addition to
                        // the formatted TOTAL value.
                        resultMap[StorageCategory.TOTAL_BYTES] = storageStatsManager.getTotalBytes(uuidCompat).toString()
                        resultMap[StorageCategory.USED] =
                            Formatter.formatShortFileSize(
                                activity,
                                storageStatsManager.getTotalBytes(uuidCompat) - storageStatsManager.getFreeBytes(uuidCompat),
                            )
                        val total = storageStatsManager.getTotalBytes(uuidCompat)
                        val used = total - storageStatsManager.getFreeBytes(uuidCompat)
                        // The used share is stored as a whole percent. For example, a total of
                        // 64,000,000,000 bytes with 16,000,000,000 free leaves 48,000,000,000
                        // used, which gives 75.0 and is stored as "75%".
                        val percentage = DimensionUtil.roundToInt((used.toDouble() / total.toDouble()) * 100.0)
                        resultMap[StorageCategory.PERCENTAGE] = "$percentage%"
                    } catch (testing: Exception) {
                        // A failing volume is only logged and skipped; keys already written by
                        // earlier volumes stay in the map.
                        testing.printStackTrace()
                    }
                }
                // Posts the map to the UI thread even when every volume failed, in which case the
                // map is empty.
                activity.runOnUiThread(UiRunnable(17, activity, resultMap))
            }
            4 -> {
                val monitor = target as DownloadSpeedMonitor
                // A single 64 KiB buffer is reused for every read across all downloaded files.
                val buffer = ByteArray(65536)
                var index = 0
                // Runs until another thread sets stopped. Each pass downloads the next file by
                // cycling through fileSuffixes with index modulo their count, so three suffixes
                // are requested in the order 0, 1, 2, 0 and so on.
                while (!monitor.stopped.get()) {
                    val url = monitor.baseUrl +
                        DownloadSpeedMonitor.fileSuffixes[index % DownloadSpeedMonitor.fileSuffixes.size]
                    index++
                    val request = Request.Builder().url(url).build()
                    // execute is a blocking OkHttp call on the current thread; an IOException from
                    // it is not caught here, so it ends the loop and propagates out of the
                    // coroutine.
                    val response = monitor.client.newCall(request).execute()
                    // use closes the response and its body on every exit path, including
                    // exceptions thrown while reading.
                    response.use {
                        if (response.isSuccessful) {
                            val body = response.body
                            if (body != null) {
                                val inputStream = body.byteStream()
                                // Reads until the end of the stream or until stopped is set; the
                                // flag is checked after each chunk, so a stop takes effect after
                                // at most one more read.
                                do {
                                    val bytesRead = inputStream.read(buffer)
                                    if (bytesRead == -1) break
                                    // transferredBytes is cumulative since startTime across all
                                    // files, so the speed is an average over the whole run, not
                                    // the rate of the latest chunk.
                                    val currentTotalBytes = monitor.transferredBytes.addAndGet(bytesRead.toLong())
                                    val durationSeconds = (System.currentTimeMillis() - monitor.startTime) / 1000.0
                                    // Megabits per second, rounded to two decimals.
                                    val mbps = if (currentTotalBytes > 0L && durationSeconds > 0.0) {
                                        try {
                                            // For example, 12,500,000 bytes after 10 s gives
                                            // 100,000,000 bits, which is 100 megabits, divided by
                                            // 10, or 10.0 Mbps. BigDecimal throws for a non-finite
                                            // double, and the catch turns that into 0.0.
                                            BigDecimal(currentTotalBytes * 8.0 / 1E06 / durationSeconds)
                                                .setScale(2, RoundingMode.HALF_UP)
                                                .toDouble()
                                        } catch (e: Exception) {
                                            0.0
                                        }
                                    } else {
                                        0.0
                                    }
                                    monitor.speedMbps = mbps
                                } while (!monitor.stopped.get())
                            }
                        } else {
                            // A non-success status stops the whole measurement, not just this
                            // file; ResponseLogger.report receives only the callback's owner.
                            monitor.stopped.set(true)
                            val callback = monitor.errorCallback
                            if (callback != null) {
                                response.code
                                response.message
                                ResponseLogger.report(callback.owner)
                            }
                        }
                    }
                }
            }
            5 -> {
                val monitor = target as UploadSpeedMonitor
                // Every request uploads the same 153,600-byte zero-filled buffer, so each
                // successful response adds exactly that amount to transferredBytes.
                val buffer = ByteArray(153_600)
                val mediaType = "application/octet-stream".toMediaType()
                while (!monitor.stopped.get()) {
                    val request = Request.Builder()
                        .url(monitor.uploadUrl)
                        .post(buffer.toRequestBody(mediaType))
                        .build()
                    val response = monitor.client.newCall(request).execute()
                    response.use {
                        if (response.isSuccessful) {
                            // The response body is read fully before the upload is counted, so
                            // each iteration covers the whole round trip.
                            response.body?.bytes()
                            val currentTotalBytes = monitor.transferredBytes.addAndGet(153600L)
                            // For example, 10 uploads, or 1,536,000 bytes, over 2 s give
                            // 12,288,000 bits, which is 12.288 megabits divided by 2, or 6.144,
                            // stored as 6.14 after HALF_UP rounding.
                            val durationSeconds = (System.currentTimeMillis() - monitor.startTime) / 1000.0
                            // Megabits per second, rounded to two decimals.
                            val mbps = if (currentTotalBytes > 0L && durationSeconds > 0.0) {
                                try {
                                    BigDecimal(currentTotalBytes * 8.0 / 1E06 / durationSeconds)
                                        .setScale(2, RoundingMode.HALF_UP)
                                        .toDouble()
                                } catch (e: Exception) {
                                    0.0
                                }
                            } else {
                                0.0
                            }
                            monitor.speedMbps = mbps
                        } else {
                            // As with the download, a failed status stops every further upload and
                            // reports only the callback's owner.
                            monitor.stopped.set(true)
                            val callback = monitor.errorCallback
                            if (callback != null) {
                                response.code
                                response.message
                                ResponseLogger.report(callback.owner)
                            }
                        }
                    }
                }
            }
            6 -> {
                // Cancels the binding's job, removes its listener when that listener is itself a
                // LifecycleObserver, then removes the binding, and finally clears the reference so
                // a later run finds null and does nothing.
                val holder = target as ViewBinderHolder
                val binding = holder.binding
                if (binding != null) {
                    val lifecycle = binding.lifecycle
                    binding.job.cancel(null)
                    val listener = binding.listener
                    if (listener is LifecycleObserver) {
                        lifecycle.removeObserver(listener)
                    }
                    lifecycle.removeObserver(binding)
                }
                holder.binding = null
            }
            7 -> {
                (((target as com.moloco.sdk.acm.eventprocessing.i).a) as com.moloco.sdk.acm.eventprocessing.c).a()
            }
            8 -> {
                (target as com.moloco.sdk.acm.services.a).a.a()
            }
            9 -> {
                val cycleObserver = target as com.moloco.sdk.acm.services.d
                // The compareAndSet guard lets only the first run log and add the observer; later
                // runs see the flag already set and leave the registration unchanged.
                if (cycleObserver.c.compareAndSet(false, true)) {
                    com.moloco.sdk.acm.services.e.b("ApplicationLifecycleObserver", "Start observing application lifecycle events")
                    cycleObserver.a.addObserver(cycleObserver.b)
                }
            }
            10 -> {
                val handler = target as com.moloco.sdk.internal.error.crash.b
                if (handler.b == null) {
                    // The current default handler is captured before the replacement; reading it
                    // after setDefaultUncaughtExceptionHandler would return the new handler
                    // instead.
                    handler.b = Thread.getDefaultUncaughtExceptionHandler()
                    Thread.setDefaultUncaughtExceptionHandler(
                        com.moloco.sdk.internal.error.crash.a(handler),
                    )
                }
            }
            11 -> {
                val cycleObserver = target as com.moloco.sdk.internal.ilrd.p
                @Suppress("UNCHECKED_CAST")
                val subscribers = (cycleObserver.d_3 as Lazy<List<com.moloco.sdk.internal.ilrd.n>>).value
                // Each subscriber's current state chooses the handling: q logs a failure and moves
                // on, s tries to subscribe, r is passed over, and any other state calls
                // noWhenBranchMatched and returns null.
                for (subscriber in subscribers) {
                    val state = subscriber.state.value as com.moloco.sdk.internal.ilrd.t
                    if (state is com.moloco.sdk.internal.ilrd.q) {
                        MolocoLogger.warn(
                            "IlrdService",
                            "Failed to subscribe to " + subscriber.a() + " ILRD: " + state.a,
                        )
                        continue
                    }
                    if (state is com.moloco.sdk.internal.ilrd.s) {
                        val subscription = subscriber.b()
                        val error = subscription.exceptionOrNull()
                        if (error != null) {
                            MolocoLogger.warn(
                                "IlrdService",
                                "Failed to subscribe to " + subscriber.a() + " ILRD: " + error,
                            )
                        }
                        // Only a successful subscription is added to e and has its flow launched
                        // in a; a failed one is only logged above.
                        if (subscription.isSuccess) {
                            @Suppress("UNCHECKED_CAST")
                            (cycleObserver.e as MutableSet<com.moloco.sdk.internal.ilrd.n>).add(subscriber)
                            FlowUtils.launchIn(
                                TransformFlow(subscriber.c(), SuspendBlock(cycleObserver, null, 9), 3),
                                cycleObserver.a as LaunchScope,
                            )
                        }
                        continue
                    }
                    if (state !is com.moloco.sdk.internal.ilrd.r) {
                        ConditionErrors.noWhenBranchMatched()
                        return null
                    }
                }
            }
            12 -> {
                (target as com.moloco.sdk.internal.services.init.h).a.edit().clear().commit()
            }
            13 -> {
                val holder = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.m0
                val creativeType = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.v0.a(holder.c.a)
                // The resolved creative type is kept on the holder and also returned as this
                // coroutine's result instead of Unit.
                holder.g = creativeType
                MolocoLogger.debug("AggregatedFullscreenAd", "Native ad resolved creativeType: " + creativeType)
                return creativeType
            }
            // Does nothing; the routine just returns Unit.
            14 -> {
            }
            15 -> {
                val scope = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.g
                val tracker = scope.j
                // Pending events are sent once and then cleared, so a later run does not send them
                // again; the state change below runs either way.
                val pendingEvents = tracker.d_3 as ArrayList<*>?
                if (pendingEvents != null) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.s(
                        tracker.e as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.p1,
                        pendingEvents,
                        null,
                        14,
                    )
                    tracker.d_3 = null
                }
                scope.b(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.c.a)
            }
            16 -> {
                val scope = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.n
                val vastState = scope.a
                val tracker = vastState.j
                // Same flush-then-clear step as the previous case, reached through the scope's
                // state object instead of the scope itself.
                val pendingEvents = tracker.d_3 as ArrayList<*>?
                if (pendingEvents != null) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.s(
                        tracker.e as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.p1,
                        pendingEvents,
                        null,
                        14,
                    )
                    tracker.d_3 = null
                }
                vastState.b(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.c.a)
            }
            17 -> {
                val decoratedBuffer = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b
                val eventsHolder = decoratedBuffer.e
                // Pending events are sent and cleared as above, and then a follow-up coroutine is
                // launched in c carrying DisplayStarted.
                val pendingEvents = eventsHolder.c as List<*>?
                if (pendingEvents != null) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze.d.s(
                        eventsHolder.f as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.p1,
                        pendingEvents,
                        null,
                        14,
                    )
                    eventsHolder.c = null
                }
                CoroutineUtils.launch(
                    decoratedBuffer.c,
                    null,
                    null,
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.b(
                        decoratedBuffer,
                        com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.a.DisplayStarted,
                        null,
                        11,
                    ),
                    3,
                )
            }
            18 -> {
                (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.e)
                    .d(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.b.c)
            }
            19 -> {
                (target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.k0).a
                    .d(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.b.c)
            }
            20 -> {
                // The holder must also be a ContextCleaner, or this cast throws; the next case
                // performs the same release without the ContextHolder cast.
                val holder = target as ContextHolder
                (holder as ContextCleaner).release()
            }
            21 -> {
                (target as ContextCleaner).release()
            }
            22 -> {
                var androidId = ""
                val reader = target as AndroidIdReader
                // Queries the gservices content provider with android_id as the selection
                // argument; the value is read from the second column, so fewer than two columns
                // are treated as no result.
                val cursor = reader.contentResolver.query(
                    Uri.parse("content://com.google.android.gsf.gservices"),
                    null,
                    null,
                    arrayOf("android_id"),
                    null,
                )
                if (cursor != null && cursor.moveToFirst() && cursor.columnCount >= 2) {
                    try {
                        // The value must parse as a Long. A non-numeric string throws, the
                        // exception is swallowed, and androidId stays empty, so the error below is
                        // thrown.
                        androidId = cursor.getString(1).toLong().toString()
                    } catch (e: Exception) {
                    }
                    cursor.close()
                }
                // An empty ID aborts collection: on SDK levels above 34 it is reported as
                // restricted, and on lower levels as missing.
                if (androidId.isEmpty()) {
                    if (Build.VERSION.SDK_INT > 34) {
                        throw zzhg(
                            ErrorCode.COLLECTION_ERROR,
                            ErrorCode.ANDROID_ID_RESTRICTED,
                            null,
                            12,
                        )
                    }
                    throw zzhg(
                        ErrorCode.COLLECTION_ERROR,
                        ErrorCode.ANDROID_ID_MISSING,
                        null,
                        12,
                    )
                }
                // The ID becomes the value of a single Signal in a one-element SignalList, and the
                // result of emitSignals is returned as this coroutine's result.
                val builder = SignalList.newBuilder()
                val metadataBuilder = Signal.newBuilder()
                metadataBuilder.setValue(androidId)
                builder.addAllSignals(kotlin.collections.a.c(metadataBuilder.build()))
                return CoroutineUtils.emitSignals(reader, builder.build() as SignalList)
            }
            23 -> {
                val builder = SignalList.newBuilder()
                val reader = target as DeviceInfoReader
                // The fifteen slots have a fixed order: slot 9 is built separately from the build
                // time, and every other slot holds one Build field.
                val signals = arrayOfNulls<Signal>(15)
                signals[0] = DeviceInfoReader.signalOf(Build.MANUFACTURER)
                signals[1] = DeviceInfoReader.signalOf(Build.MODEL)
                signals[2] = DeviceInfoReader.signalOf(Build.DEVICE)
                signals[3] = DeviceInfoReader.signalOf(Build.HARDWARE)
                signals[4] = DeviceInfoReader.signalOf(Build.FINGERPRINT)
                signals[5] = DeviceInfoReader.signalOf(Build.PRODUCT)
                signals[6] = DeviceInfoReader.signalOf(Build.BOARD)
                signals[7] = DeviceInfoReader.signalOf(Build.BRAND)
                // SUPPORTED_ABIS is joined with commas into one value, so the whole ABI list takes
                // a single slot.
                signals[8] = DeviceInfoReader.signalOf(ArrayUtils.joinToString(",", 56, Build.SUPPORTED_ABIS))
                val buildTime = Build.TIME
                val timeBuilder = Signal.newBuilder()
                timeBuilder.ensureMutable()
                (timeBuilder.message as Signal).setBuildTime()
                signals[9] = timeBuilder.build() as Signal
                signals[10] = DeviceInfoReader.signalOf(Build.ID)
                signals[11] = DeviceInfoReader.signalOf(Build.BOOTLOADER)
                signals[12] = DeviceInfoReader.signalOf(Build.DISPLAY)
                signals[13] = DeviceInfoReader.signalOf(Build.TYPE)
                signals[14] = DeviceInfoReader.signalOf(Build.TAGS)
                builder.addAllSignals(ListUtils.asList(signals))
                return CoroutineUtils.emitSignals(reader, builder.build() as SignalList)
            }
            24 -> {
                val reader = target as DeviceInfoReader
                // Emits only the SDK level as a decimal string; for example, 34 becomes "34".
                val sdkVersion = Build.VERSION.SDK_INT
                val builder = SignalList.newBuilder()
                val metadataBuilder = Signal.newBuilder()
                metadataBuilder.setValue(sdkVersion.toString())
                builder.addAllSignals(kotlin.collections.a.c(metadataBuilder.build()))
                return CoroutineUtils.emitSignals(reader, builder.build() as SignalList)
            }
            25 -> {
                val checker = target as SdkStateChecker
                // A flagged environment aborts with ENVIRONMENT_FLAGGED; otherwise the branch
                // emits nothing and the routine returns Unit.
                if (checker.readEnvironment().isFlagged()) {
                    throw zzhg(
                        ErrorCode.COLLECTION_ERROR,
                        ErrorCode.ENVIRONMENT_FLAGGED,
                        null,
                        12,
                    )
                }
            }
            else -> {
                // Any unlisted caseIndex ends here, so target must be a WebViewHolder whose data
                // is a CryptoKeyBuilder.
                val builder = (target as WebViewHolder).data as CryptoKeyBuilder
                // Component callbacks are registered at most once per builder, guarded by the
                // registered flag.
                if ((builder.registered as AtomicBoolean).compareAndSet(false, true)) {
                    val app = builder.app as App
                    app.applicationContext.registerComponentCallbacks(WebViewMemoryCallbacks(builder))
                }
                val candidate = builder.webViewHolder as WebViewHolder
                // The lock makes checking and claiming the slot atomic. A ready view is used as it
                // is, an existing deferred means creation is already under way, and only the first
                // caller that finds neither stores a new deferred and becomes the creator.
                val candidateHolder = synchronized(candidate.lock) {
                    val webView = candidate.webView as WebView?
                    val deferred = candidate.data as CompletableDeferredImpl?
                    when {
                        webView != null -> WebViewReady(webView)
                        deferred != null -> WebViewPending()
                        else -> {
                            val newDeferred = CompletableDeferredImpl()
                            candidate.data = newDeferred
                            WebViewCreation(newDeferred)
                        }
                    }
                }
                when (candidateHolder) {
                    is WebViewReady -> {
                        CompletableDeferredImpl().complete(candidateHolder.webView)
                    }
                    is WebViewPending -> {
                    }
                    is WebViewCreation -> {
                        // Only the creator launches the job that fills the stored deferred, and
                        // the job is kept on the holder through setJob.
                        candidate.setJob(
                            CoroutineUtils.launch(
                                (builder.scopeHolder as ScopeHolder).scope as LaunchScope,
                                null,
                                null,
                                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.b(
                                    builder,
                                    candidateHolder.deferred,
                                    null,
                                    17,
                                ),
                                3,
                            ),
                        )
                    }
                    else -> {
                        ConditionErrors.noWhenBranchMatched()
                        return null
                    }
                }
            }
        }
        // Branches that do not return earlier end here with Unit as the coroutine result.
        return Unit
    }
}
