/*
 * Runs the splash flow, then picks the first screen after it, intro or dashboard, through the
 * navigation graph.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.splash.SplashFragment
import kotlinx.coroutines.coroutineScope

/**
 * A ViewModel outlives configuration changes, so isSplashHandled survives a rotation of the splash
 * screen.
 */
class SplashViewModel : ViewModel() {
    /** Set once the splash has run its whole flow, so a return to it routes at once. */
    var isSplashHandled = false

    /**
     * coroutineScope returns only when everything SplashFlow launches in it has finished; a
     * failure cancels the rest and is rethrown.
     */
    suspend fun init(fragment: SplashFragment) = coroutineScope { SplashFlow(fragment).run(this) }

    /** The route without a push action: the intro on the first start, else the dashboard. */
    fun firstRouter(fragment: SplashFragment) {
        val navController = fragment.findNavController()
        // Returns early once navigation has left the splash, because navigating with a splash
        // action from another destination throws.
        if (navController.currentDestination?.id != R.id.splashFragment) return
        // No stored flag means a first start, hence the default true.
        if (AppUtils.getBooleanPref(fragment.requireContext(), "FIRST_START", true)) {
            navController.navigate(R.id.action_splashFragment_to_introFragment)
        } else {
            navController.navigate(R.id.action_splashFragment_to_dashboardFragment)
        }
    }
}
