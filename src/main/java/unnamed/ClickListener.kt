/*
 * Handles the battery screen's buttons, with kind choosing the action. Failures to start the
 * settings and store intents are caught, so a device with no handler for them does not crash.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.navigation.fragment.findNavController
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.info_battery.InfoBatteryFragment

/** The battery screen's buttons: 0 back, 1 and 2 the battery saver settings, 3 rate the app. */
class ClickListener(val fragment: InfoBatteryFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val nav = fragment.findNavController()
                // popBackStack returns false when there is nothing left to pop; the dashboard is
                // then opened instead.
                if (!nav.popBackStack()) nav.navigate(R.id.dashboardFragment)
            }
            1, 2 -> start(Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS))
            else -> {
                val name = fragment.requireContext().packageName
                try {
                    // The store app's details page is tried first. If no app handles it, the web
                    // page is tried next through start.
                    fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$name")))
                } catch (e: ActivityNotFoundException) {
                    start(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$name")))
                }
            }
        }
    }

    private fun start(intent: Intent) {
        try {
            fragment.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // A failed launch is only logged, and the click then does nothing.
            e.printStackTrace()
        }
    }
}
