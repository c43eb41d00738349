/*
 * One listener class serves three buttons, and kind decides which. Kind 0 runs
 * JunkDetailsAdapter.clean on the current selection before navigating, so both MainViewModel
 * values are already set when the progress screen opens.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.junk.details.JunkDetailsFragment

/** JunkDetailsFragment's buttons: 0 clean the selected files, 1 select all, 2 close. */
class JunkDetailsClickListener(private val fragment: JunkDetailsFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                JunkDetailsAdapter.clean(fragment.requireContext(), fragment.mainViewModel, fragment.adapter.selected)
                fragment.findNavController().navigate(R.id.progressFragment, Bundle().apply { putString("type", "JUNK_CLEANING") })
            }
            // Every kind other than 0 and 1 closes the screen, including 2.
            1 -> fragment.adapter.selectAll()
            else -> fragment.findNavController().popBackStack()
        }
    }
}
