/*
 * Holds one app's byte counts by network and direction. received and sent add the Wi-Fi and mobile
 * counts each time they are read.
 */
package unnamed

/** Bytes one app moved over Wi-Fi and mobile networks in one period. */
class NetworkUsage {
    var packageName = ""
    var wifiTxBytes = 0L
    var wifiRxBytes = 0L
    var mobileTxBytes = 0L
    var mobileRxBytes = 0L

    val received: Long
        get() = wifiRxBytes + mobileRxBytes

    val sent: Long
        get() = wifiTxBytes + mobileTxBytes
}
