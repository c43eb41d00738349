/*
 * Only dismisses the given dialog, so no answer reaches the fragment.
 */
package unnamed

import android.app.AlertDialog
import android.view.View
import androidx.fragment.app.Fragment

/** A dialog's close button: the dialog goes without an answer. */
class CloseClickListener(private val kind: Int, private val fragment: Fragment, private val dialog: AlertDialog) :
    View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
