/*
 * Builds the sort list from (order, isHeader) pairs. Header pairs inflate a title-only layout, and
 * the other pairs reuse the filter row layout with a check image. The adapter never changes which
 * order is current: a tap only reports the order to the listener, so showing a new choice takes a
 * new adapter with a new current value.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.R

/**
 * The sort dialog's rows: a title row for each group (second of the pair true) and the orders under
 * it, the [current] one checked; a tap on an order hands it to [listener].
 */
class AppsSortAdapter(
    private val options: List<Pair<SortOrder, Boolean>>,
    private val listener: SortOptionsListener,
    private val current: SortOrder,
) : RecyclerView.Adapter<AppsSortAdapter.Holder>() {
    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * View type 0 is a header and 1 is an order row. onCreateViewHolder picks the layout from this
     * value, and onBindViewHolder tells the two apart by the class of the binding.
     */
    override fun getItemViewType(position: Int) = if (options[position].second) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        val layout = if (viewType == 0) R.layout.item_apps_filter_header else R.layout.item_apps_filter
        return Holder(DataBindingUtil.inflate(inflater, layout, parent, false))
    }

    override fun getItemCount() = options.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val order = options[position].first
        val binding = holder.binding
        // A header gets only its title and no click listener, so tapping it does nothing.
        if (binding is ItemAppsFilterHeaderBinding) {
            binding.titleView.setText(titleOf(order))
            return
        }
        binding as ItemAppsFilterBinding
        binding.titleView.setText(titleOf(order))
        binding.checkView.setImageResource(if (order == current) R.drawable.ic_files_checked else R.drawable.ic_files_unchecked)
        binding.root.setOnClickListener { listener.onSortSelected(order) }
    }

    /**
     * There is no else branch, so adding a SortOrder constant stops compilation until that
     * constant is given a title here.
     */
    private fun titleOf(order: SortOrder) = when (order) {
        SortOrder.NAME -> R.string.files_sort_name
        SortOrder.NAME_AZ -> R.string.files_sort_az
        SortOrder.NAME_ZA -> R.string.files_sort_za
        SortOrder.SIZE -> R.string.files_sort_size
        SortOrder.SIZE_MIN_MAX -> R.string.files_sort_size_min_max
        SortOrder.SIZE_MAX_MIN -> R.string.files_sort_size_max_min
        SortOrder.TIME -> R.string.files_sort_time
        SortOrder.TIME_MIN_MAX -> R.string.files_sort_time_min_max
        SortOrder.TIME_MAX_MIN -> R.string.files_sort_time_max_min
    }
}
