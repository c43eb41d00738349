/*
 * Draws each (label, value) pair as a bar whose height is scaled against the largest value in the
 * list. The value is printed on the bar to one decimal, and the label goes below it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.R
import java.util.Locale

/** The Wi-Fi screen's daily traffic bars (item_bar): each bar's height is its share of the largest value. */
class BarChartAdapter(val items: List<Pair<String, Float>>) : RecyclerView.Adapter<BarChartAdapter.Holder>() {

    class Holder(val binding: ItemBarBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_bar, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val (label, value) = items[position]
        /**
         * The largest value is found again for every row that is bound. When all values are 0 or
         * less, every bar gets height 0, so there is no division by zero. For example, values 2
         * and 4 at density 2 give bars of 120 px and 240 px.
         */
        val max = items.maxOf { it.second }
        val density = holder.itemView.resources.displayMetrics.density
        // The tallest bar takes 120dp of the 160dp row; the label sits below.
        holder.binding.barView.layoutParams.height =
            if (max > 0f) (120 * density * value / max).toInt() else 0
        /**
         * Locale.US keeps a dot as the decimal mark whatever the phone's locale, so 3.14 prints as
         * 3.1.
         */
        holder.binding.barView.text = String.format(Locale.US, "%.1f", value)
        holder.binding.labelView.text = label
    }

    override fun getItemCount(): Int = items.size
}
