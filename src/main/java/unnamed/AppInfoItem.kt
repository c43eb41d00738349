package unnamed

import android.app.usage.StorageStats
import android.app.usage.UsageStats
import android.content.pm.ApplicationInfo
import android.graphics.drawable.Drawable

/**
 * One installed user app as the app monitor shows it. [permissions] maps each requested permission
 * (and the added "StorageManager" and "MediaAccess" keys) to whether it is granted.
 */
class AppInfoItem(
    val appInfo: ApplicationInfo,
    val label: String,
    val icon: Drawable,
    val packageName: String,
    val permissions: MutableMap<String, Boolean>,
    val networkUsage: Map<UsagePeriod, NetworkUsage> = LinkedHashMap(),
    val storageStats: StorageStats? = null,
) {
    /** Filled by AppDataCollector.finishLoading from the usage stats of each period. */
    val usageStats = LinkedHashMap<UsagePeriod, UsageStats>()

    /** The row type of the app list ("native" would be an ad row); every app entry is "app". */
    val type = "app"
}
