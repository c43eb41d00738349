/*
 * One process-wide copy shared by all readers; the counters start at zero and the speeds at null.
 */
package unnamed

/** State of the Wi-Fi traffic widget between two updates. */
object WifiTrafficState {
    var totalUsageGb = 0f
    var lastRxBytes = 0L
    var lastTxBytes = 0L
    var downloadSpeed: String? = null
    var uploadSpeed: String? = null
}
