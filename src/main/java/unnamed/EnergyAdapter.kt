/*
 * Lists the energy toggles, binding each row's type to item_energy_switch and its switch to the
 * stored on/off state.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.R

/** The battery screen's energy toggles (item_energy_switch): each shows its state, and a change runs SettingToggleListener kind 0. */
class EnergyAdapter(
    val items: List<Pair<ConnectivityType, Boolean>>,
    val listener: BatteryInfoListener
) : RecyclerView.Adapter<ConnectivityViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConnectivityViewHolder =
        ConnectivityViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_energy_switch, parent, false),
            listener
        )

    override fun onBindViewHolder(holder: ConnectivityViewHolder, position: Int) {
        val item = items[position]
        holder.binding.setEnergy(item.first)
        holder.binding.executePendingBindings()
        // The old listener is removed before isChecked is set, so restoring a recycled row's state
        // does not fire a toggle.
        holder.binding.switchCompat.setOnCheckedChangeListener(null)
        holder.binding.switchCompat.isChecked = item.second
        // A new listener on each bind carries this row's holder and item, so a change acts on the
        // right setting.
        holder.binding.switchCompat.setOnCheckedChangeListener(SettingToggleListener(holder, item, 0))
    }

    /**
     * The row count follows items, whose pairs hold the type and its initial switch state.
     */
    override fun getItemCount(): Int = items.size
}
