/*
 * Handles several screens' button clicks through one listener. kind picks the action, and fragment
 * must be the screen that kind expects, or the cast fails; unknown kinds do nothing.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.junk.JunkFragment

/**
 * Screen buttons: 2 JunkFragment's clean (every junk file found), 3 JunkSuccessFragment's done,
 * 13 PermissionIntroAFragment's Continue, 14 PermissionRequestFragment's and 16 PolicyFragment's back.
 */
class ButtonClickListener(val fragment: Fragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            2 -> {
                val junk = fragment as JunkFragment
                @Suppress("UNCHECKED_CAST")
                val map = junk.mainViewModel.cleanResult.value as? Map<JunkType, List<FileListItem>>
                // Every junk type's files are flattened into one list, so a single clean call
                // covers all of them.
                JunkDetailsAdapter.clean(junk.requireContext(), junk.mainViewModel, map.orEmpty().values.flatten())
                // The type argument tells the progress screen which job to show.
                junk.findNavController().navigate(R.id.progressFragment, Bundle().apply { putString("type", "JUNK_CLEANING") })
            }
            3 -> (fragment.activity as MainActivity).navigateToDashboard()
            13 -> fragment.findNavController().navigate(R.id.introProgressFragment)
            // Both back buttons pop one entry off the back stack.
            14, 16 -> fragment.findNavController().popBackStack()
        }
    }
}
