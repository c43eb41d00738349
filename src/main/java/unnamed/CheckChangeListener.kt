/*
 * The switch and its new state are not passed on; only the fact that something changed reaches
 * applyConsentSettings. Other kinds do nothing.
 */
package unnamed

import android.widget.CompoundButton
import com.utils.antivirustoolkit.ui.about.AboutDataSettingsFragment

/** Switch listener: kinds 0-4 are the data-settings switches, each applying the whole consent set. */
class CheckChangeListener(val target: Any, val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0, 1, 2, 3, 4 -> (target as AboutDataSettingsFragment).applyConsentSettings()
        }
    }
}
