/*
 * Gathers per-app data from Android system services: the manage-external-storage app op, requested
 * permissions with their granted state, storage stats, usage stats over the last day, week and
 * month, and Wi-Fi and mobile byte counts per UID. It can also open the system details screen for
 * an app. The apps list starts empty, and finishLoading only attaches usage stats to entries
 * already in it, so the list must be filled before that call. Storage and network failures are
 * caught and printed, and those methods then return null or a partly filled map.
 */
package unnamed

import android.Manifest
import android.app.AppOpsManager
import android.app.usage.NetworkStats
import android.app.usage.NetworkStatsManager
import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Process
import android.os.storage.StorageManager
import android.provider.Settings
import java.util.Calendar

/**
 * Queries on installed apps for the app monitor: permissions, storage, usage and network use.
 */
class AppDataCollector {
    val context: Context
    var listener: AppsListCallback?
    val apps: ArrayList<AppInfoItem>

    constructor(context: Context, listener: AppsListCallback?) {
        this.context = context
        this.listener = listener
        this.apps = ArrayList()
    }

    /**
     * Reads the app op for the given app's uid, using unsafeCheckOpNoThrow on Q and later and
     * checkOpNoThrow before that. Any exception is treated as MODE_IGNORED, so the method returns
     * false.
     */
    fun hasStorageManagerAccess(info : ApplicationInfo): Boolean {
        val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        val mode = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                appOpsManager.unsafeCheckOpNoThrow("android:manage_external_storage", info.uid, info.packageName)
            } else {
                appOpsManager.checkOpNoThrow("android:manage_external_storage", info.uid, info.packageName)
            }
        } catch (_: Exception) {
            AppOpsManager.MODE_IGNORED
        }
        return when (mode) {
            AppOpsManager.MODE_ALLOWED -> true
            // When the op is left at its default, the answer falls back to the runtime permission
            // check for that uid. For example, MODE_DEFAULT with the permission granted gives
            // true.
            AppOpsManager.MODE_DEFAULT -> context.checkPermission(Manifest.permission.MANAGE_EXTERNAL_STORAGE, Process.myPid(), info.uid) == PackageManager.PERMISSION_GRANTED
            AppOpsManager.MODE_ERRORED,
            AppOpsManager.MODE_IGNORED -> false
            else -> false
        }
    }
    /**
     * Maps each requested permission to whether the package holds it, in the order the package
     * declares them. A package that requests nothing gives an empty map. The NameNotFoundException
     * from getPackageInfo is not caught here, so it reaches the caller.
     */
    fun getPermissions(packageName: String): LinkedHashMap<String, Boolean> {
        val pkgInfo = context.packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS)
        val result = LinkedHashMap<String, Boolean>()
        pkgInfo?.requestedPermissions?.forEach { permission ->
            val granted = context.packageManager.checkPermission(permission, pkgInfo.packageName) == PackageManager.PERMISSION_GRANTED
            result[permission] = granted
        }
        return result
    }

    /**
     * Queries the default storage volume for the current user; any exception is printed and the
     * method returns null.
     */
    fun getStorageStats(packageName: String): StorageStats? {
        return try {
            val statsManager = context
                .getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager

            statsManager.queryStatsForPackage(
                StorageManager.UUID_DEFAULT,
                packageName,
                Process.myUserHandle()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Runs three usage queries, each from one calendar unit ago (day, week or month) until now.
     * The results are matched to the already loaded apps.
     */
    fun finishLoading() {
        val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager

        val dayList = Calendar.getInstance()
            .apply { add(Calendar.DAY_OF_YEAR, -1) }
            .let { usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, it.timeInMillis, Calendar.getInstance().timeInMillis) }

        val weekList = Calendar.getInstance()
            .apply { add(Calendar.WEEK_OF_YEAR, -1) }
            .let { usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_WEEKLY, it.timeInMillis, Calendar.getInstance().timeInMillis) }

        val monthList = Calendar.getInstance()
            .apply { add(Calendar.MONTH, -1) }
            .let { usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_MONTHLY, it.timeInMillis, Calendar.getInstance().timeInMillis) }

        // find keeps only the first entry for a package, even if a list has several. An app with
        // no entry keeps whatever usageStats already held for that period.
        apps.forEach { app ->
            dayList.find { it.packageName == app.packageName }?.let { app.usageStats[UsagePeriod.DAY] = it }
            weekList.find { it.packageName == app.packageName }?.let {
                app.usageStats[UsagePeriod.WEEK]= it
            }
            monthList.find { it.packageName == app.packageName }?.let { app.usageStats[UsagePeriod.MONTH] = it }
        }
    }

    /**
     * For each UsagePeriod, sums the received and sent bytes of every bucket for the app's uid,
     * once for Wi-Fi and once for mobile. An exception part way through returns the periods
     * finished so far; for example, if the MONTH query throws, the map holds only DAY and WEEK.
     */
    fun getNetworkUsage(info : ApplicationInfo): LinkedHashMap<UsagePeriod, NetworkUsage> {
        val results = LinkedHashMap<UsagePeriod, NetworkUsage>()
        return try {
            val networkStatsManager = context
                .getSystemService(Context.NETWORK_STATS_SERVICE) as NetworkStatsManager
            val uid = info.uid
            // Each period goes back one day, week or month. Start and end times are taken
            // separately per network type, so the two windows may differ slightly.
            UsagePeriod.values().forEach { period ->
                val field = when (period) {
                    UsagePeriod.DAY -> Calendar.DAY_OF_YEAR
                    UsagePeriod.WEEK -> Calendar.WEEK_OF_YEAR
                    UsagePeriod.MONTH -> Calendar.MONTH
                }
                val wifiStartTime = Calendar.getInstance()
                    .apply { add(field, -1) }
                    .timeInMillis
                val statsWifi = networkStatsManager.queryDetailsForUid(
                    ConnectivityManager.TYPE_WIFI,
                    null,
                    wifiStartTime,
                    Calendar.getInstance().timeInMillis,
                    uid
                )
                val cellularStartTime = Calendar.getInstance()
                    .apply { add(field, -1) }
                    .timeInMillis
                val statsCellular = networkStatsManager.queryDetailsForUid(
                    ConnectivityManager.TYPE_MOBILE,
                    null,
                    cellularStartTime,
                    Calendar.getInstance().timeInMillis,
                    uid
                )
                // Each network reuses one bucket object, and getNextBucket overwrites it on every
                // step, so only the running sums keep its values.
                val bucketCellular = NetworkStats.Bucket()
                val bucketWifi = NetworkStats.Bucket()
                var cellularRxBytes = 0L
                var cellularTxBytes = 0L
                while (statsCellular.hasNextBucket()) {
                    statsCellular.getNextBucket(bucketCellular)
                    cellularRxBytes += bucketCellular.rxBytes
                    cellularTxBytes += bucketCellular.txBytes
                }
                // Each NetworkStats is closed once its buckets have been summed, before the next
                // period opens new queries.
                statsCellular.close()
                var wifiRxBytes = 0L
                var wifiTxBytes = 0L
                while (statsWifi.hasNextBucket()) {
                    statsWifi.getNextBucket(bucketWifi)
                    wifiRxBytes += bucketWifi.rxBytes
                    wifiTxBytes += bucketWifi.txBytes
                }
                statsWifi.close()

                // For example, two Wi-Fi buckets with 100 and 250 received bytes give wifiRxBytes
                // 350.
                val usage = NetworkUsage()
                usage.packageName = info.packageName
                usage.wifiTxBytes = wifiTxBytes
                usage.wifiRxBytes = wifiRxBytes
                usage.mobileTxBytes = cellularTxBytes
                usage.mobileRxBytes = cellularRxBytes
                results[period] = usage
            }
            results
        } catch (e: Exception) {
            e.printStackTrace()
            results
        }
    }

    /**
     * Opens the system application details screen through a package: URI built from the given
     * name.
     */
    fun openAppSettings(packageName: String) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse("package:$packageName")
        }
        context.startActivity(intent)
    }
}
