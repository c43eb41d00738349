/*
 * Binds the recommendation rows. The row layout is chosen per view holder from the algorithm, each
 * row binds its Feature, and a tap on the row passes that Feature to the host's snooze.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.R

/**
 * The rows of a RecommendationView, one per section, in the algorithm's row layout. A tap hands the
 * section to the host.
 */
class RecommendationAdapter(
    private val algorithm: AlgorithmType,
    val items: ArrayList<Feature>,
    private val host: RecommendationHost
) : RecyclerView.Adapter<RecommendationAdapter.Holder>() {

    class Holder(val binding: ItemRecommendationBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        /**
         * The when covers every AlgorithmType, so a new constant fails to compile until it gets a
         * layout.
         */
        val layout = when (algorithm) {
            AlgorithmType.A -> R.layout.item_recommendation_a
            AlgorithmType.B -> R.layout.item_recommendation_b
            AlgorithmType.C -> R.layout.item_recommendation_c
            AlgorithmType.BASE -> R.layout.item_recommendation_base
        }
        return Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.setType(item)
        // Binds at once, so a recycled row never shows the previous Feature for a frame.
        holder.binding.executePendingBindings()
        // The listener is set again on each bind so that it captures this position's item, not the
        // one the holder showed before.
        holder.itemView.setOnClickListener { host.snooze(item) }
    }

    override fun getItemCount(): Int = items.size
}
