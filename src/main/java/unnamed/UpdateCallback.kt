/*
 * Observer logic for the app list screen: kind 1 swaps in the new list together with a fresh
 * adapter, and kind 2 toggles the progress bar.
 */
package unnamed

import android.view.View
import com.utils.antivirustoolkit.ui.apps_monitoring.AppsMonitoringFragment

/** Observer body of the app list screen, chosen by [kind]: 1 draws the apps, 2 the loading state. */
class UpdateCallback(val fragment: AppsMonitoringFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> {
                // The same items list is refilled and a new adapter is set, so the whole list
                // redraws.
                fragment.items.clear()
                @Suppress("UNCHECKED_CAST")
                fragment.items.addAll(value as List<AppInfoItem>)
                fragment.appListAdapter = AppListAdapter(fragment.items, fragment)
                fragment.binding.appsList.adapter = fragment.appListAdapter
            }
            // Only Boolean true shows the bar; false or null hides it with GONE, so it takes no
            // space.
            2 -> fragment.binding.progressBar.visibility = if (value == true) View.VISIBLE else View.GONE
        }
    }
}
