/*
 * Handles a click on the breadcrumb entry at index: type 0 just reports the index to the listener,
 * while other types first check that the clicked view is that entry and refresh instead when it is
 * already the current path.
 */
package unnamed

import android.view.View

import com.modulbase.filemanager.views.Breadcrumbs

class BreadcrumbClickListener(
    val breadcrumbs: Breadcrumbs,
    val index: Int,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                if (breadcrumbs.container.getChildAt(index) != null) {
                    breadcrumbs.listener?.onSelect(index)
                }
            }

            else -> {
                if (breadcrumbs.container.getChildAt(index) != null &&
                    breadcrumbs.container.getChildAt(index) == v
                ) {

                    // Trailing slashes are dropped, so "/a/b/" equals "/a/b"; a tag that is not a
                    // FileDirItem gives null, which never matches.
                    val clickedPath = (v.tag as? FileDirItem)?.path?.trimEnd('/')
                    val currentPath = breadcrumbs.currentPath.trimEnd('/')

                    if (clickedPath == currentPath) {
                        breadcrumbs.refresh()
                    } else {
                        breadcrumbs.listener?.onSelect(index)
                    }
                }
            }
        }
    }

}
