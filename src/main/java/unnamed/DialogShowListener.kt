/*
 * Makes a bottom-sheet dialog fragment open fully expanded by setting its sheet's behavior state
 * when the dialog first shows.
 */
package unnamed

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Kind 7: opens the bottom sheet of [dialog] fully expanded when it shows. */
class DialogShowListener(private val dialog: BottomSheetDialogFragment, private val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(shown: DialogInterface) {
        // Returns quietly if the fragment has no dialog or the standard sheet view is absent.
        val sheet = dialog.dialog?.findViewById<View>(com.utils.antivirustoolkit.R.id.design_bottom_sheet) ?: return
        // Without this the sheet opens at its collapsed peek height.
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
