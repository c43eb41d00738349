package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.utils.antivirustoolkit.R

/** Screen buttons: 13 PermissionIntroAFragment's Continue, 14 PermissionRequestFragment's and 16 PolicyFragment's back. */
class ButtonClickListener(val fragment: Fragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            13 -> fragment.findNavController().navigate(R.id.introProgressFragment)
            14, 16 -> fragment.findNavController().popBackStack()
        }
    }
}
