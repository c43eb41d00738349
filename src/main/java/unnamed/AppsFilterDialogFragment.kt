/*
 * Shows a bottom sheet of folder names with check marks and hands the names the adapter reports as
 * checked to the listener when Apply is pressed. onCreate sets the sheet style, onCreateDialog
 * makes the sheet open fully expanded once shown, and onCreateView inflates the binding.
 * onViewCreated then fills checkedItems from apps and selectedApps, builds the adapter over that
 * list and wires Cancel and Apply. Both buttons dismiss the sheet, and Apply calls the listener
 * first.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity

class AppsFilterDialogFragment(
        val apps: List<String>?,
        val selectedApps: List<String>?,

        val listener: FileManagerDetailsCallback
) : BottomSheetDialogFragment(), FilterDialogHost {
    lateinit var binding: AppsFilterBinding
    lateinit var adapter: AppsFilterAdapter
    /**
     * Holds one (name, checked) pair per entry of apps, in the same order. onViewCreated fills it
     * and the adapter reads it.
     */
    val checkedItems = mutableListOf<Pair<String, Boolean>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener {
            // The lookup runs in the show listener because the sheet container can be found only
            // after the dialog is shown. Expanding it there skips the collapsed peek height.
            val bottomSheet = dialog.findViewById<View>(com.utils.antivirustoolkit.R.id.design_bottom_sheet) as FrameLayout
            val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED;
        }
        return dialog
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_apps_filter, container, false)
        return binding.root
    }
    override fun onDismiss(dialogInterface: DialogInterface) {
        super.onDismiss(dialogInterface)
        try {
            this.activity as MainActivity
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            this.activity as MainActivity
        } catch (e: Exception) {
            e.printStackTrace()
        }
        apps?.forEach {
            // An entry starts checked only if selectedApps contains it. With apps [A, B] and
            // selectedApps [B] this gives (A, false) and (B, true). A null selectedApps leaves
            // every entry unchecked, and a null apps leaves the list empty.
            val selected = selectedApps?.contains(it) ?: false
            checkedItems.add(Pair(it, selected))
        }
        // The fragment passes itself as the FilterDialogHost, so the adapter can call back into
        // this dialog.
        adapter = AppsFilterAdapter(checkedItems, this)
        binding.recyclerView.adapter = adapter
        binding.titleView.text = "Filter by folder"
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        binding.applyButton.setOnClickListener {
            // Sends only the items the adapter reports as checked (FileManagerDetailsCallback kind 7).
            listener(adapter.getSelectedItems())
            dismiss()
        }
    }
}
