/*
 * Acts on the policy dialog's OK tap: it writes the agreement flag, closes the dialog, and passes
 * true to the callback when there is one.
 */
package unnamed

import android.app.AlertDialog
import android.view.View
import androidx.fragment.app.Fragment

/** The policy dialog's OK: stores the agreement (ALREADY_AGREED_1), closes the dialog and hands on to the callback. */
class PolicyOkClickListener(
    private val fragment: Fragment,
    private val callback: ((Any?) -> Any?)?,
    private val kind: Int,
    private val dialog: AlertDialog,
) : View.OnClickListener {
    override fun onClick(view: View) {
        AppUtils.putBooleanPref(fragment.requireContext(), "ALREADY_AGREED_1", true)
        dialog.dismiss()
        // A null callback leaves only the stored flag and the closed dialog.
        callback?.invoke(true)
    }
}
