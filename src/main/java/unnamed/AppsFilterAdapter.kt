/*
 * Shows each (name, checked) pair as a row and flips that pair's flag when its row is tapped.
 * getSelectedItems then reads back the names that are still checked. The list passed in is stored,
 * not copied, so every toggle changes the caller's list directly.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.R

/** The folder filter's rows: each folder name with a check box that a tap turns on or off. */
class AppsFilterAdapter(
    private val items: MutableList<Pair<String, Boolean>>,
    private val host: FilterDialogHost,
) : RecyclerView.Adapter<AppsFilterAdapter.Holder>() {
    class Holder(val binding: ItemAppsFilterBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(DataBindingUtil.inflate(inflater, R.layout.item_apps_filter, parent, false))
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val (name, checked) = items[position]
        holder.binding.titleView.text = name
        holder.binding.checkView.setImageResource(if (checked) R.drawable.ic_files_checked else R.drawable.ic_files_unchecked)
        holder.binding.root.setOnClickListener {
            // The position is read when the tap happens, not captured at bind time, so a row that
            // has moved since it was bound still toggles its current entry.
            val index = holder.bindingAdapterPosition
            // A Pair cannot be changed, so a new pair with the flag inverted replaces the old one.
            // notifyItemChanged then rebinds the row so the check image follows the new value.
            items[index] = items[index].let { it.first to !it.second }
            notifyItemChanged(index)
        }
    }

    /**
     * Keeps list order. For example, [(A, true), (B, false), (C, true)] gives [A, C], and a list
     * with nothing checked gives an empty list.
     */
    fun getSelectedItems(): List<String> = items.filter { it.second }.map { it.first }
}
