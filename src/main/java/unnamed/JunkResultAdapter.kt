/*
 * Shows one row per element of items, each holding only the file's name. No row is clickable, and
 * items is never changed here.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.R

/** The cleaned files on the success screen, one name a row. */
class JunkResultAdapter(val items: List<*>) : RecyclerView.Adapter<JunkResultAdapter.Holder>() {
    class Holder(val binding: ItemJunkResultBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(DataBindingUtil.inflate(inflater, R.layout.item_junk_result, parent, false))
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Every element must be a FileListItem; any other element throws ClassCastException when
        // its row binds.
        holder.binding.textView.text = (items[position] as FileListItem).name
    }
}
