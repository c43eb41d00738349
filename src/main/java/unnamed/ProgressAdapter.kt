/*
 * Lists the intro progress steps and marks each against the single index limit: done steps show
 * their icon, the running step its loading view, and later steps are dimmed. Changing limit
 * redraws nothing by itself, so the caller must notify the adapter, as ScanCountDownTimer does.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.R

/** The intro progress steps (item_intro_progress): steps before [limit] are done, the one at it is running. */
class ProgressAdapter(val items: List<String>, var limit: Int) : RecyclerView.Adapter<ProgressAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val loading: View = view.findViewById(R.id.loadingView)
        val icon: ImageView = view.findViewById(R.id.iconImage)
        val title: TextView = view.findViewById(R.id.titleText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_intro_progress, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.title.text = items[position]
        // With limit 2 in four items, rows 0 and 1 show the icon, row 2 the loader, and row 3
        // neither, at half alpha. A limit at or past the end, as at the timer's finish, shows
        // every icon and no loader.
        holder.icon.visibility = if (position < limit) View.VISIBLE else View.INVISIBLE
        holder.loading.visibility = if (position == limit) View.VISIBLE else View.INVISIBLE
        holder.title.alpha = if (position <= limit) 1f else 0.5f
    }
}
