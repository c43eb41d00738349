/*
 * Runs one of several background jobs, chosen by caseIndex, and each job casts target to the
 * object it works on. Case 0 loads the installed user apps into the monitor's collector, case 2
 * gets memory figures for the memory screen, and case 3 measures storage volumes for the main
 * activity. Cases 4 and 5 repeat downloads or uploads and keep updating the monitor's speed until
 * its stop flag is set. Cases 2 and 3 hand their results to the UI thread through UiRunnable,
 * while cases 4 and 5 only write speedMbps and transferredBytes on the monitor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import android.text.format.Formatter
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.apps_monitoring.AppsMonitoringFragment
import com.utils.antivirustoolkit.ui.info_memory.InfoMemoryFragment
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.EnumMap
import java.util.LinkedHashMap
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Coroutine body shared by several launch sites; [caseIndex] selects which block runs on [target].
 */
class BackgroundRoutine(
    val target: Any?,
    completion: Continuation<Any?>?,
    val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    /**
     * A caseIndex other than 0, 2, 3, 4 or 5 matches no branch, and the routine returns at once.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                val fragment = target as AppsMonitoringFragment
                val viewModel = fragment.viewModel
                val collector = viewModel.appsRepository()
                val context = collector.context
                val list = collector.apps
                // The load runs only while the collector's list is empty. A second launch after a
                // load has finished therefore does nothing and does not tell the listener again.
                if (list.isEmpty()) {
                    list.clear()
                    val packageManager = context.packageManager
                    // GET_META_DATA asks the package manager to include each app's meta-data
                    // bundle in the returned ApplicationInfo.
                    val packages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
                    val userApps: List<ApplicationInfo> = ArrayList(packages).apply {
                        // Filters a copy of the installed list. Both system apps and updated
                        // system apps are dropped.
                        removeIf { app ->
                            (app.flags and ApplicationInfo.FLAG_SYSTEM) != 0 ||
                                (app.flags and ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0
                        }
                    }
                    // Each app is loaded inside its own try, so an app whose label, icon,
                    // permissions or stats throw is left out and the others still load. The final
                    // cast of the collector's listener to MonitoringUpdateListener sits outside
                    // that try.
                    userApps.forEach { appInfo ->
                        try {
                            val appName = appInfo.loadLabel(context.packageManager).toString()
                            val packageName = appInfo.packageName
                            val appIcon = collector.context.packageManager.getApplicationIcon(packageName)
                            // This map is written to below, so getPermissions must return a
                            // mutable map. The keys added here then travel with the app's
                            // AppInfoItem.
                            val rawPermissionMap = collector.getPermissions(packageName)
                            val storageManagerGranted = collector.hasStorageManagerAccess(appInfo)
                            // Synthetic keys such as "StorageManager" and "MediaAccess" share the
                            // map with real permission names.
                            rawPermissionMap["StorageManager"] = storageManagerGranted
                            // Any granted media or storage permission counts as media access.
                            val mediaAccessGranted =
                                rawPermissionMap["android.permission.MEDIA_CONTENT_CONTROL"] == true ||
                                    rawPermissionMap["android.permission.MANAGE_MEDIA"] == true ||
                                    rawPermissionMap["android.permission.READ_MEDIA_VIDEO"] == true ||
                                    rawPermissionMap["android.permission.READ_MEDIA_IMAGES"] == true ||
                                    rawPermissionMap["android.permission.READ_EXTERNAL_STORAGE"] == true ||
                                    rawPermissionMap["android.permission.WRITE_EXTERNAL_STORAGE"] == true
                            // For example, an app whose only true entry is READ_MEDIA_IMAGES gets
                            // MediaAccess true. Because each check compares with true, a key that
                            // is missing or false counts as not granted.
                            rawPermissionMap["MediaAccess"] = mediaAccessGranted
                            val storageStats = collector.getStorageStats(packageName)
                            var networkUsage: Map<UsagePeriod, NetworkUsage> = LinkedHashMap()
                            // Network use is gathered only when the INTERNET key is present,
                            // whatever its value.
                            if (rawPermissionMap.containsKey("android.permission.INTERNET")) {
                                networkUsage = collector.getNetworkUsage(appInfo)
                            }
                            // Apps are appended in the order of the installed list. No sorting
                            // happens here.
                            list.add(
                                AppInfoItem(
                                    appInfo,
                                    appName,
                                    appIcon,
                                    packageName,
                                    rawPermissionMap,
                                    networkUsage,
                                    storageStats,
                                ),
                            )
                        } catch (e: Exception) {
                        }
                    }
                    // The listener is told only after every app has been tried.
                    collector.finishLoading()
                    (collector.listener as MonitoringUpdateListener).refreshUi()
                }
            }
            2 -> {
                val fragment = target as InfoMemoryFragment
                val viewModel = fragment.mainViewModel
                // The unchecked cast accepts a map of any type; a value of some other type throws
                // here.
                var memory = viewModel.memoryInfo.value as Map<*, *>?
                val resolved = Ref.ObjectRef<Map<*, *>?>()
                // Memory is read from the manager only when the view model holds nothing or an
                // empty map.
                if (memory == null || memory.isEmpty()) {
                    val manager = fragment.memoryManager
                    // The map read from the manager is used only for this update and is not
                    // written back into the view model here.
                    memory = manager.getMemoryInfo()
                }
                // UiRunnable receives the box rather than the map, and the box holds whichever map
                // was chosen above.
                resolved.element = memory
                // If the fragment is detached, its activity is null and no UI update is posted.
                fragment.activity?.runOnUiThread(UiRunnable(8, fragment, resolved))
            }
            3 -> {
                val activity = target as MainActivity
                // An EnumMap keeps its entries in StorageCategory declaration order, whatever
                // order they were written in.
                val resultMap: MutableMap<StorageCategory, String> = EnumMap(StorageCategory::class.java)
                // A null stats manager makes the !! below throw inside the try. That failure is
                // only printed.
                val storageStatsManager = activity.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager?
                val storageManager = activity.getSystemService(Context.STORAGE_SERVICE) as StorageManager
                val volumes: List<StorageVolume> = storageManager.storageVolumes
                // With no volumes, or with every volume throwing, the map is still handed to the
                // UI thread, but it is empty.
                for (volume in volumes) {
                    try {
                        val uuid = volume.uuid
                        // A null UUID and a UUID that does not parse both map to UUID_DEFAULT.
                        // Every volume writes the same map keys, so the map keeps the figures of
                        // the last volume that did not throw.
                        val uuidCompat: UUID = if (uuid != null) {
                            // A short volume id made of two dash-separated groups, as removable
                            // volumes often report, has too few parts for UUID.fromString, so it
                            // also falls back to UUID_DEFAULT.
                            try {
                                UUID.fromString(uuid)
                            } catch (e: Exception) {
                                StorageManager.UUID_DEFAULT
                            }
                        } else {
                            StorageManager.UUID_DEFAULT
                        }
                        resultMap[StorageCategory.FREE] =
                            Formatter.formatShortFileSize(activity, storageStatsManager!!.getFreeBytes(uuidCompat))
                        resultMap[StorageCategory.TOTAL] =
                            Formatter.formatShortFileSize(activity, storageStatsManager.getTotalBytes(uuidCompat))
                        // The raw byte count is kept unformatted for numeric use. The other
                        // entries are display strings.
                        resultMap[StorageCategory.TOTAL_BYTES] = storageStatsManager.getTotalBytes(uuidCompat).toString()
                        resultMap[StorageCategory.USED] =
                            Formatter.formatShortFileSize(
                                activity,
                                storageStatsManager.getTotalBytes(uuidCompat) - storageStatsManager.getFreeBytes(uuidCompat),
                            )
                        // Total and free are read again here for the percentage. With a total of 0
                        // the ratio is 0/0, which is NaN. roundToInt throws on NaN, and the catch
                        // then skips the PERCENTAGE write for that volume after the other four
                        // keys were already written.
                        val total = storageStatsManager.getTotalBytes(uuidCompat)
                        val used = total - storageStatsManager.getFreeBytes(uuidCompat)
                        // Worked example: a total of 64,000,000,000 bytes with 16,000,000,000 free
                        // gives 48,000,000,000 used, which is 75.0 and is stored as "75%".
                        val percentage = ((used.toDouble() / total.toDouble()) * 100.0).roundToInt()
                        resultMap[StorageCategory.PERCENTAGE] = "$percentage%"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Results are handed to the UI thread, since this body does not run there.
                activity.runOnUiThread(UiRunnable(17, activity, resultMap))
            }
            4 -> {
                val monitor = target as DownloadSpeedMonitor
                // One 64 KiB buffer is reused for every read of every response.
                val buffer = ByteArray(65536)
                var index = 0
                // The stop flag is checked before each request. The inner loop also checks it
                // after every read, so a stop takes effect in the middle of a body.
                while (!monitor.stopped.get()) {
                    // The suffixes are used in turn and wrap round. With three suffixes, requests
                    // 0, 3 and 6 all use the first one.
                    val url = monitor.baseUrl +
                        DownloadSpeedMonitor.fileSuffixes[index % DownloadSpeedMonitor.fileSuffixes.size]
                    index++
                    val request = Request.Builder().url(url).build()
                    // execute() blocks until the response arrives, so this loop has to run off the
                    // main thread.
                    val response = monitor.client.newCall(request).execute()
                    // use closes the response on every path, including the break at end of stream.
                    response.use {
                        if (response.isSuccessful) {
                            val body = response.body
                            if (body != null) {
                                val inputStream = body.byteStream()
                                do {
                                    val bytesRead = inputStream.read(buffer)
                                    if (bytesRead == -1) break
                                    // addAndGet returns the new running total over all responses
                                    // so far, and the rate below is computed from that total.
                                    val currentTotalBytes = monitor.transferredBytes.addAndGet(bytesRead.toLong())
                                    // Elapsed time is counted from the monitor's startTime, not
                                    // from this request, so the speed is an average since the
                                    // monitor started.
                                    val durationSeconds = (System.currentTimeMillis() - monitor.startTime) / 1000.0
                                    // Megabits per second, rounded to two decimals.
                                    val mbps = if (currentTotalBytes > 0L && durationSeconds > 0.0) {
                                        try {
                                            // Worked example: 12,500,000 bytes over 10 s gives
                                            // 12,500,000 × 8 / 1,000,000 / 10 = 10.00 Mbps. The
                                            // positive checks keep NaN and infinity away from
                                            // BigDecimal, which rejects them. The catch falls back
                                            // to 0.0.
                                            BigDecimal(currentTotalBytes * 8.0 / 1E06 / durationSeconds)
                                                .setScale(2, RoundingMode.HALF_UP)
                                                .toDouble()
                                        } catch (e: Exception) {
                                            0.0
                                        }
                                    } else {
                                        0.0
                                    }
                                    // Overwritten after every read, so the field always holds the
                                    // latest average. When a body ends, the outer loop moves on to
                                    // the next URL.
                                    monitor.speedMbps = mbps
                                } while (!monitor.stopped.get())
                            }
                        } else {
                            // Any unsuccessful response stops the whole monitor, so no further
                            // URLs are tried. The callback's failure handler is told only when a
                            // callback is set.
                            monitor.stopped.set(true)
                            val callback = monitor.errorCallback
                            if (callback != null) {
                                FailureHandler.notifyFailure(callback.failureHandler)
                            }
                        }
                    }
                }
            }
            5 -> {
                val monitor = target as UploadSpeedMonitor
                // Every request posts this same 153,600-byte buffer (150 KiB).
                val buffer = ByteArray(153_600)
                val mediaType = "application/octet-stream".toMediaType()
                // Each pass posts the same buffer again until the stop flag is set.
                while (!monitor.stopped.get()) {
                    val request = Request.Builder()
                        .url(monitor.uploadUrl)
                        .post(buffer.toRequestBody(mediaType))
                        .build()
                    val response = monitor.client.newCall(request).execute()
                    response.use {
                        if (response.isSuccessful) {
                            // The reply body is read in full and discarded before the bytes are
                            // counted.
                            response.body?.bytes()
                            // Each successful upload counts the whole 153,600-byte buffer,
                            // whatever the server sends back.
                            val currentTotalBytes = monitor.transferredBytes.addAndGet(153600L)
                            val durationSeconds = (System.currentTimeMillis() - monitor.startTime) / 1000.0
                            // Megabits per second, rounded to two decimals.
                            val mbps = if (currentTotalBytes > 0L && durationSeconds > 0.0) {
                                try {
                                    // Same formula as the download side. 1,536,000 bytes over 2 s
                                    // gives 1,536,000 × 8 / 1,000,000 / 2 = 6.14 Mbps after
                                    // HALF_UP rounding.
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
                            // A failed upload stops the loop and reports to the callback in the
                            // same way as a failed download.
                            monitor.stopped.set(true)
                            val callback = monitor.errorCallback
                            if (callback != null) {
                                FailureHandler.notifyFailure(callback.failureHandler)
                            }
                        }
                    }
                }
            }
        }
    }
}
