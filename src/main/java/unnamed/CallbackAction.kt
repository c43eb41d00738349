/*
 * kind must match the fragment's type, or the cast fails; unknown kinds do nothing in either
 * method. onSnooze receives the problem the user chose from the view.
 */
package unnamed

import android.view.View
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.info_battery.InfoBatteryFragment
import com.utils.antivirustoolkit.ui.info_wifi.InfoWifiFragment
import com.utils.antivirustoolkit.ui.junk.success.JunkSuccessFragment

/**
 * A screen's side of its RecommendationView: kind 12 the battery screen, 14 the Wi-Fi screen, 18 the
 * junk success screen. Nothing left hides the view; a chosen recommendation goes to MainActivity as
 * on the antivirus result (the junk screen builds its list again without it).
 */
class CallbackAction(val fragment: Any, val kind: Int) : RecommendationListener {
    override fun onEmpty() {
        when (kind) {
            12 -> (fragment as InfoBatteryFragment).binding.recommendationView.visibility = View.GONE
            14 -> (fragment as InfoWifiFragment).binding.recommendationView.visibility = View.GONE
            18 -> (fragment as JunkSuccessFragment).binding.recommendationView.visibility = View.GONE
        }
    }

    override fun onSnooze(problem: Feature) {
        when (kind) {
            12 -> ((fragment as InfoBatteryFragment).activity as MainActivity).openScreen(problem, false)
            14 -> ((fragment as InfoWifiFragment).activity as MainActivity).openScreen(problem, false)
            18 -> {
                val junk = fragment as JunkSuccessFragment
                // Passing this again keeps the same listener on the rebuilt view, so a later empty
                // or snooze event comes back here.
                junk.binding.recommendationView.setup(junk.mainViewModel.algorithmType, Feature.JUNK, this)
            }
        }
    }
}
