/*
 * A single object, so these values last as long as the process and every caller shares them.
 */
package unnamed

/** State of the mobile traffic widget between two updates. */
object MobileTrafficState {
    var totalUsageGb = 0f
    var lastRxBytes = 0L
    var lastTxBytes = 0L
    var downloadSpeed: String? = null
    var uploadSpeed: String? = null
}
