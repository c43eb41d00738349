/*
 * Handles clicks on the Wi-Fi screen by the kind fixed at construction. Any kind besides 0 and 1
 * clears the traffic count: the latest total that WifiStateCallback stored becomes the new base,
 * so a total of 8_000 bytes after a clear at 5_000 counts 3_000 bytes.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.navigation.fragment.findNavController
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.info_wifi.InfoWifiFragment

/** The Wi-Fi screen's buttons: 0 back, 1 the Wi-Fi settings, 2 clear the traffic count. */
class WifiClickListener(val fragment: InfoWifiFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val nav = fragment.findNavController()
                // With nothing to pop, the dashboard opens instead.
                if (!nav.popBackStack()) nav.navigate(R.id.dashboardFragment)
            }
            1 -> try {
                fragment.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            } catch (e: ActivityNotFoundException) {
                // A device without a Wi-Fi settings screen only logs the trace and does not crash.
                e.printStackTrace()
            }
            else -> {
                // The traffic row counts from here on.
                fragment.prevRxTotal = fragment.prevWifiTotal
                fragment.trafficGb = 0f
                fragment.refreshWifiInfo()
            }
        }
    }
}
