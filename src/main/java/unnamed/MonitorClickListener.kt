/*
 * Acts on a click according to kind. Kind 2 starts a fresh app load on the IO dispatcher unless
 * the view model's status shows one is already running. Kind 3 leaves the screen. Any other kind
 * does nothing.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.apps_monitoring.AppsMonitoringFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Clicks of the app list screen, chosen by [kind]: 2 loads the apps again, 3 goes back. */
class MonitorClickListener(val fragment: AppsMonitoringFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> {
                // A load that still runs is left to finish.
                if (fragment.viewModel.status.value == true) return
                // Status is set before the load starts, so a second quick click is ignored.
                fragment.viewModel.status.value = true
                // The old list is emptied first, so the new load fills it from scratch.
                fragment.viewModel.appsRepository().apps.clear()
                CoroutineScope(Dispatchers.IO).launch(block = BackgroundRoutine(fragment, null, 0))
            }
            3 -> {
                // Opened from a shortcut, the list has nothing beneath it: the dashboard is shown then.
                if (!fragment.findNavController().popBackStack()) {
                    fragment.findNavController().navigate(R.id.dashboardFragment)
                }
            }
        }
    }
}
