/*
 * Keeps the policy dialog's OK button in step with the agreement check box, and runs again on
 * every change of the box.
 */
package unnamed

import android.view.View
import android.widget.CompoundButton

/** The policy dialog's check box: the OK button is enabled, and fully shown, only while it is checked. */
class PolicyCheckListener(private val okButton: View, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        okButton.isEnabled = isChecked
        // Half alpha marks the disabled button, the same look showPolicyDialog gives it before the
        // box is first touched.
        okButton.alpha = if (isChecked) 1f else 0.5f
    }
}
