/*
 * Lists a junk category's files and keeps the user's choices in selected. The choices survive
 * rebinding because every row reads the set each time it binds. A row tap toggles its item and
 * rebinds only that row, and selectAll toggles the whole set. The companion clean deletes a given
 * collection and pushes the outcome into two MainViewModel values: one holds the remaining scan
 * results and one feeds the success screen.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.R
import java.io.File

/** The files of one junk category, each with a check box; a tap selects or unselects it. */
class JunkDetailsAdapter(
    val context: Context,
    val items: ArrayList<FileListItem>,
) : RecyclerView.Adapter<JunkDetailsAdapter.Holder>() {
    /**
     * A LinkedHashSet, so each item appears once and iteration follows the order in which items
     * were chosen.
     */
    val selected = LinkedHashSet<FileListItem>()

    class Holder(val binding: ItemJunkFileBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(DataBindingUtil.inflate(inflater, R.layout.item_junk_file, parent, false))
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.nameText.text = item.name
        holder.binding.sizeText.text = SizeFormatter.formatSize(item.size)
        holder.binding.iconView.setImageResource(if (item.isDirectory) R.drawable.ic_files_folder else R.drawable.ic_files_file)
        // The check icon is derived from selected on every bind, so a recycled row never keeps a
        // stale tick.
        holder.binding.checkView.setImageResource(if (item in selected) R.drawable.ic_files_checked else R.drawable.ic_files_unchecked)
        holder.binding.root.setOnClickListener {
            // remove returns false when the item was absent, so one tap adds it and the next tap
            // removes it.
            if (!selected.remove(item)) selected.add(item)
            // The position is read at tap time rather than at bind time, so the right row is
            // refreshed even if items have moved since binding.
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    /** Selects every file, or clears the selection when all are selected already. */
    @SuppressLint("NotifyDataSetChanged")
    fun selectAll() {
        // The decision is made by size. With 3 items and 3 selected the set is cleared; with 2
        // selected, addAll fills it to 3 without duplicates. An empty list counts as fully
        // selected, so the clear changes nothing.
        if (selected.size == items.size) selected.clear() else selected.addAll(items)
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Deletes [files] (and their MediaStore rows), publishes the deleted ones to
         * MainViewModel.resultState for the success screen and drops them from cleanResult.
         */
        fun clean(context: Context, mainViewModel: MainViewModel, files: Collection<FileListItem>) {
            val deleted = ArrayList<FileListItem>()
            for (item in files) {
                // A file that is already gone also counts as deleted. File.delete removes a
                // directory only when it is empty.
                if (File(item.path).delete() || !File(item.path).exists()) {
                    deleted.add(item)
                    try {
                        // Removes the MediaStore row whose _data column equals the path. Any
                        // failure is ignored, so the remaining files are still processed.
                        context.contentResolver.delete(MediaStore.Files.getContentUri("external"), "_data = ?", arrayOf(item.path))
                    } catch (ignored: Exception) {
                    }
                }
            }
            // A null or non-map value is left alone. Otherwise every category keeps only its files
            // that were not deleted, in a new HashMap of new lists.
            @Suppress("UNCHECKED_CAST")
            (mainViewModel.cleanResult.value as? Map<JunkType, List<FileListItem>>)?.let { map ->
                mainViewModel.cleanResult.value = map.mapValuesTo(HashMap()) { (_, list) -> ArrayList(list.filter { it !in deleted }) }
            }
            // Set after cleanResult and holds only the deleted items, never those whose deletion
            // failed.
            mainViewModel.resultState.value = deleted
        }
    }
}
