/*
 * Handles clicks on the last success screen according to kind. Kind 2 shows the recommendation
 * hint dialog and returns at once; every other kind stores FIRST_CALIBRATION as false and then
 * goes back to the dashboard.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.sensor_calibration.success_last.SuccessLastFragment

/**
 * The last success screen's clicks: kind 0 done, kind 1 the hint on a first calibration (the same as
 * done), kind 2 the hint afterwards (the recommendations).
 */
class FragmentClick(private val fragment: SuccessLastFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 2) {
            makeRecommendationHintDialog(fragment.requireContext()).show()
            return
        }
        // The first calibration is over: the hub shows the hint label from now on.
        AppUtils.putBooleanPref(fragment.requireContext(), "FIRST_CALIBRATION", false)
        val nav = fragment.findNavController()
        // popBackStack returns false when the dashboard is not on the back stack, and only then is
        // it navigated to fresh.
        if (!nav.popBackStack(R.id.dashboardFragment, false)) nav.navigate(R.id.dashboardFragment)
    }
}
