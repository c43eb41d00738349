/*
 * Routes the dashboard's two buttons into the same section-click path the section cards use,
 * picking the section from kind.
 */
package unnamed

import android.view.View
import com.utils.antivirustoolkit.data.models.AppSectionModel
import com.utils.antivirustoolkit.ui.dashboard.DashboardFragment

/** The dashboard's buttons: kind 0 the deep-scan button opens the antivirus, kind 1 the banner opens the junk cleaner. */
class DashboardClickListener(private val fragment: DashboardFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind other than 0 opens the junk cleaner, not only 1.
        val section = if (kind == 0) Feature.ANTIVIRUS else Feature.JUNK
        fragment.onSectionClicked(AppSectionModel(section.name, 0, 0L, 0L))
    }
}
