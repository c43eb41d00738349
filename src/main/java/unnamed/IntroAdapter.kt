/*
 * Inflates item_intro rows and binds each Feature in items by position. It sets the Feature's
 * title and the entry of intro_problem_descriptions at the Feature's ordinal.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.R

/** The intro's cards (item_intro): each section's title and what it checks. */
class IntroAdapter(val items: List<Feature>, val listener: ProblemSelectionListener) :
    RecyclerView.Adapter<IntroAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val details: TextView = view.findViewById(R.id.details)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_intro, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val type = items[position]
        holder.title.setText(type.title)
        // The array is indexed by ordinal, so its order must follow the Feature constants. An
        // array shorter than the highest bound ordinal throws ArrayIndexOutOfBoundsException. The
        // array is fetched again on every bind.
        holder.details.text = holder.itemView.resources.getStringArray(R.array.intro_problem_descriptions)[type.ordinal]
    }
}
