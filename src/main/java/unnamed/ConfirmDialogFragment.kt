/*
 * Shows a custom-layout permission prompt whose message depends on the DialogType, running the
 * caller's action only on Allow.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.utils.antivirustoolkit.R

/** Asks for one permission (dialog_permission); Allow runs [action], both buttons close the dialog. */
class ConfirmDialogFragment(private val type: DialogType, private val action: () -> Any?) : DialogFragment() {
    /**
     * The view comes from onCreateView rather than onCreateDialog, so the fragment's default
     * dialog hosts the inflated dialog_permission layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: DialogPermissionBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_permission, container, false)
        // The when is exhaustive over DialogType, so adding a new type fails to compile until it
        // gets a message here.
        binding.messageText.setText(
            when (type) {
                DialogType.AUTOSTART -> R.string.permission_message_autostart
                DialogType.LOCATION -> R.string.permission_message_location
                DialogType.STORAGE -> R.string.permission_message_storage
                DialogType.USAGE -> R.string.permission_message_usage
            }
        )
        binding.confirmButton.setOnClickListener {
            // The dialog is dismissed before action runs, so an action that opens another screen
            // or dialog starts with this one already closing.
            dismiss()
            action()
        }
        binding.cancelButton.setOnClickListener { dismiss() }
        return binding.root
    }
}
