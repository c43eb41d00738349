/*
 * Looks up the row's title and details views once, when the holder is created. bind then sets both
 * from string resources chosen by the permission type.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.R

/** A permission row (item_permission_a or item_permission) and the screen that handles it. */
class PermissionViewHolder(view: View, val listener: Any) : RecyclerView.ViewHolder(view) {
    val title: TextView = view.findViewById(R.id.title)
    val details: TextView = view.findViewById(R.id.details)

    /** Shows the row's permission. */
    fun bind(type: DialogType) {
        val (title, details) = when (type) {
            DialogType.STORAGE -> R.string.permission_row_storage to R.string.permission_row_storage_details
            DialogType.USAGE -> R.string.permission_row_usage to R.string.permission_row_usage_details
            else -> R.string.permission_row_autostart to R.string.permission_row_autostart_details
        }
        this.title.setText(title)
        this.details.setText(details)
    }
}
