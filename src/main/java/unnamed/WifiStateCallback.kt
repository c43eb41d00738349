/*
 * Implements a plain function type so it can be passed where an observer lambda is expected; it
 * always returns Unit and acts on the fragment according to kind.
 */
package unnamed

import com.utils.antivirustoolkit.ui.info_wifi.InfoWifiFragment

/**
 * The Wi-Fi screen's observers: kind 0 a new Wi-Fi state refreshes the info list, kind 1 a new traffic
 * total (bytes) sets the traffic since the last clear.
 */
class WifiStateCallback(val fragment: InfoWifiFragment, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Values that arrive while the fragment has no view are ignored.
        if (fragment.view == null) return Unit
        when (kind) {
            0 -> fragment.refreshWifiInfo()
            else -> {
                // A null total is skipped.
                val total = value as Long? ?: return Unit
                fragment.prevWifiTotal = total
                fragment.trafficGb = AutostartChecker.bytesToGb(total - fragment.prevRxTotal)
            }
        }
        return Unit
    }
}
