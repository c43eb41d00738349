package unnamed

import android.content.Context

/**
 * Kind 28: the Wi-Fi screen's daily traffic, in GB by the day's start time, for Wi-Fi and mobile
 * data (filled from NetworkStatsManager).
 */
class AutostartChecker(val context: Context, val kind: Int) {
    val wifiTraffic: MutableMap<Long, Float> = HashMap()
    val mobileTraffic: MutableMap<Long, Float> = HashMap()

    companion object {
        /** Decimal gigabytes, e.g. 1500000000 bytes give 1.5. */
        fun bytesToGb(bytes: Long): Float = bytes / 1.0E9f
    }
}
