/*
 * Builds and shows the policy dialog. The layout is inflated, OK starts disabled and
 * PolicyCheckListener unlocks it as the box is checked, and PolicyOkClickListener handles the OK
 * tap and hands on to the caller's callback.
 */
package unnamed

import android.app.AlertDialog
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.utils.antivirustoolkit.R

/** The policy dialog (dialog_policy): OK, enabled by the agreement check box, stores the agreement and calls [callback] with true. */
fun showPolicyDialog(fragment: Fragment, callback: (Any?) -> Any?) {
    val dialog = AlertDialog.Builder(fragment.requireActivity(), R.style.CustomAlertDialog).create()
    val view = fragment.layoutInflater.inflate(R.layout.dialog_policy, null)
    val okButton = view.findViewById<View>(R.id.okBtn)
    // Lets links inside the policy text be tapped.
    view.findViewById<TextView>(R.id.policy_text).movementMethod = LinkMovementMethod.getInstance()
    // The unchecked box fires no change event at first, so OK must be disabled here or it would
    // work before any agreement.
    okButton.isEnabled = false
    okButton.alpha = 0.5f
    view.findViewById<CheckBox>(R.id.policy_agreement).setOnCheckedChangeListener(PolicyCheckListener(okButton, 2))
    okButton.setOnClickListener(PolicyOkClickListener(fragment, callback, 3, dialog))
    view.findViewById<View>(R.id.closeBtn).setOnClickListener(CloseClickListener(11, fragment, dialog))
    dialog.window?.setGravity(Gravity.CENTER)
    dialog.setView(view)
    // Touching outside does not dismiss, so the dialog is left only through its buttons.
    dialog.setCanceledOnTouchOutside(false)
    dialog.show()
}
