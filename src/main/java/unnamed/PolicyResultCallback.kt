/*
 * Reacts to the policy being agreed on the dashboard by navigating according to kind; the value
 * handed in is ignored and Unit is always returned.
 */
package unnamed

import androidx.navigation.fragment.findNavController
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.dashboard.DashboardFragment

/**
 * What the dashboard does once the policy is agreed: kind 0 opens the permission intro (demo mode),
 * kind 1 the antivirus; kind 2 observes the view model's policyResult and needs nothing more.
 */
class PolicyResultCallback(private val fragment: DashboardFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Kinds other than 0 and 1 do nothing.
        when (kind) {
            // A null activity skips the navigation, and an activity that is not a MainActivity
            // fails the cast.
            0 -> (fragment.activity as MainActivity?)?.navigateToPermissionIntro()
            1 -> fragment.findNavController().navigate(R.id.action_dashboardFragment_to_antivirusFragment)
        }
        return Unit
    }
}
