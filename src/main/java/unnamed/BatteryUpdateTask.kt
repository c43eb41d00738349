/*
 * One Runnable class serves several posted jobs. kind picks the job, and target must be the object
 * that kind expects, or the cast fails; other kinds do nothing.
 */
package unnamed

import com.utils.antivirustoolkit.ui.apps_monitoring.AppsMonitoringFragment

/** Runnable that performs one of several screen updates, chosen by [kind]. */
class BatteryUpdateTask(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // AboutDataSettingsFragment: the delayed post after the view is set up has nothing to do.
            1 -> Unit
            0 -> {
                // Reads the battery figures again every 5 s while its monitor runs (the current
                // changes between broadcasts).
                val monitor = target as BatteryMonitor
                monitor.update()
                // Reposts itself after each update, so once started the refresh repeats every 5 s
                // on the monitor's handler.
                monitor.handler.postDelayed(this, 5000)
            }
            8 -> {
                // The app load is done: its apps go to the view model, whose observers draw the list.
                val fragment = target as AppsMonitoringFragment
                // A new ArrayList copy is posted, so observers receive a fresh list object rather
                // than the repository's own list.
                fragment.viewModel.result.value = ArrayList(fragment.viewModel.appsRepository().apps)
                // false marks the loading as finished for observers of status.
                fragment.viewModel.status.value = false
            }
        }
    }
}
