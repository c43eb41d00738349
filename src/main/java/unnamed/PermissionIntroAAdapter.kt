/*
 * Fills each permission row's text through PermissionViewHolder and sets its switch from the row's
 * granted flag. A granted switch is also disabled, so it cannot be turned off.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.R

/** The permission checklist (item_permission_a): a switch per permission, on once it is granted. */
class PermissionIntroAAdapter(val items: ArrayList<Pair<DialogType, Boolean>>, val listener: PermissionActionListener) :
    RecyclerView.Adapter<PermissionViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PermissionViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_permission_a, parent, false), listener)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item.first)
        val switch = holder.itemView.findViewById<SwitchCompat>(R.id.switchCompat)
        // The old listener is removed first; otherwise setting isChecked on a reused row would
        // fire the listener from its previous item.
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = item.second
        switch.isEnabled = !item.second
        // A new listener is made on every bind and carries this row's holder and item.
        switch.setOnCheckedChangeListener(SettingToggleListener(holder, item, 1))
    }
}
