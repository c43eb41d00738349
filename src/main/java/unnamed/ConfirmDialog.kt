/*
 * Builds the platform alert that confirms a file delete and calls back only when the user agrees.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.utils.antivirustoolkit.R

/** Asks before the selected files are deleted; Delete runs [onConfirm]. */
class ConfirmDialog(private val onConfirm: () -> Unit) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.files_delete_title)
            .setMessage(R.string.files_delete_message)
            .setPositiveButton(R.string.files_delete) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.files_cancel, null)
            .create()
}
