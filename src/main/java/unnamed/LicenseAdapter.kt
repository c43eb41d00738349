/*
 * Shows licence entries as item_link rows with their name and group id, and a tapped row passes
 * its entry and licence text to the click function. The list given to the constructor is the one
 * the rows read, and updateData replaces its contents in place, so anyone else holding that list
 * sees the new entries too.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.R

/** Rows of the licence list (item_link): name and group; a tap hands on the entry and its text. */
class LicenseAdapter(
    private val items: MutableList<LicenseEntry>,
    private val onClick: (LicenseEntry?, String) -> Unit
) : RecyclerView.Adapter<LicenseAdapter.Holder>() {

    class Holder(val binding: ItemLinkBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_link, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val entry = items[position]
        holder.binding.title.text = entry.name
        holder.binding.subtitle.text = entry.groupId
        holder.binding.root.setOnClickListener { onClick(entry, entry.text) }
    }

    override fun getItemCount(): Int = items.size

    fun updateData(entries: List<LicenseEntry>) {
        items.clear()
        items.addAll(entries)
        // Every row is redrawn, since the whole content may have changed.
        notifyDataSetChanged()
    }
}
