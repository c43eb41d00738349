/*
 * Lets the section adapter report a tapped card without depending on the fragment type.
 */
package unnamed

import com.utils.antivirustoolkit.data.models.AppSectionModel

/** The dashboard as its section cards see it. */
interface DashboardContract {
    fun onSectionClicked(model: AppSectionModel)
}
