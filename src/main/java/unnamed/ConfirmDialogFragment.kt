package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.utils.antivirustoolkit.R

/** Asks for the permission of [type] (dialog_permission); Allow runs [action], Cancel only closes. */
class ConfirmDialogFragment(val type: DialogType, val action: () -> Any?) : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: DialogPermissionBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_permission, container, false)
        binding.messageText.setText(
            if (type == DialogType.LOCATION) R.string.dialog_location_message else R.string.permission_request_info
        )
        binding.confirmButton.setOnClickListener {
            dismiss()
            action()
        }
        binding.cancelButton.setOnClickListener { dismiss() }
        return binding.root
    }
}
