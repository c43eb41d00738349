/*
 * Runs once per registration: onLayoutChange unregisters itself, then posts the battery update.
 * The posted update is skipped if the fragment no longer has a view by the time it runs.
 */
package unnamed

import android.view.View
import com.utils.antivirustoolkit.ui.info_battery.InfoBatteryFragment

/** Sizes the battery level bar once the battery image has been laid out. */
class LayoutChangeListener(val fragment: InfoBatteryFragment, val info: BatteryInfo) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Removed first, so later layout passes do not trigger the update again.
        v.removeOnLayoutChangeListener(this)
        // Posted so that the layout pass has finished and the image reports its width.
        v.post { if (fragment.view != null) fragment.onBatteryInfoChanged(info) }
    }
}
