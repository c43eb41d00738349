/*
 * Lists label and value pairs in the info screens, inflating one item_info row for each pair and
 * filling its title and details text.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.R

/** Title / value rows (item_info) of the device, battery and Wi-Fi info lists; it shows the caller's list as it changes. */
class BatteryInfoAdapter(val items: List<Pair<String, *>>) : RecyclerView.Adapter<BatteryInfoAdapter.Holder>() {

    /**
     * Holds the inflated item_info binding, so each bind writes straight into its title and
     * details views.
     */
    class Holder(val binding: ItemInfoBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_info, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        /**
         * The value may be of any type or null; Kotlin's toString on a null value gives the text
         * "null".
         */
        val item = items[position]
        holder.binding.titleView.text = item.first
        holder.binding.detailsView.text = item.second.toString()
    }

    override fun getItemCount(): Int = items.size
}
