/*
 * Navigates from PermissionIntroFragment to the destination chosen by kind when the bound view is
 * clicked.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.permissions.PermissionIntroFragment

/** PermissionIntroFragment's clicks: 0 skip to the intro progress, 1 the permission list, 2 the next step. */
class IntroClickListener(val fragment: PermissionIntroFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind other than 0 and 1 falls through to permissionIntroAFragment.
        val destination = when (kind) {
            0 -> R.id.introProgressFragment
            1 -> R.id.permissionRequestFragment
            else -> R.id.permissionIntroAFragment
        }
        // findNavController throws IllegalStateException if the fragment is not inside a NavHost.
        fragment.findNavController().navigate(destination)
    }
}
