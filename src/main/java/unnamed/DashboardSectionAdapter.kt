/*
 * Shows one data-bound card per section and forwards a card tap to the DashboardContract.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.models.AppSectionModel

/** The dashboard's section cards (item_dashboard); a tap hands the section to the dashboard. */
class DashboardSectionAdapter(val items: List<AppSectionModel>, val contract: DashboardContract) :
    RecyclerView.Adapter<DashboardSectionAdapter.Holder>() {

    class Holder(val binding: ItemDashboardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(DataBindingUtil.inflate(inflater, R.layout.item_dashboard, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.setAppSection(item)
        // Applying the binding at once keeps a recycled card from briefly showing the previous
        // section.
        holder.binding.executePendingBindings()
        // The click listener captures this position's item, so rebinding a recycled holder
        // replaces it with the new section.
        holder.binding.root.setOnClickListener { contract.onSectionClicked(item) }
    }

    /**
     * The count follows items; nothing here calls notify, so a change to the list shows only when
     * a caller notifies or sets a new adapter.
     */
    override fun getItemCount(): Int = items.size
}
