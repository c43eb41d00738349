/*
 * Shows a section's files as rows and keeps the selection that the file actions read through
 * items. Each bind fills the row's name, size, date, folder or file icon and check mark, then ties
 * the tap and long press to that row's item. Every selection change (toggle, selectAll, refresh)
 * redraws all rows and reports the new count to listener, so a count of 0 ends selection mode on
 * the screen. refresh must run after files are deleted so that vanished paths leave both fileList
 * and selectedItems.
 */
package unnamed

import android.annotation.SuppressLint
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsFragment
import java.io.File

/**
 * The files of a section. A long press starts selection mode, where a tap selects or unselects; out
 * of it a tap hands the file to [callBack] (which opens it). The file actions act on [items].
 */
class FileManagerAdapter(
    val activity: ActivityContext,
    val fileList: ArrayList<out FileListItem>,
    val callBack: (Any?) -> Unit,
) : RecyclerView.Adapter<FileManagerAdapter.Holder>() {
    val context get() = activity
    /**
     * Keeps the picked items in the order they were picked; `in` and remove go by equals.
     */
    val selectedItems = ArrayList<FileListItem>()

    /** The files the actions (copy path, share, delete) work on: the selected ones. */
    val items: List<FileListItem> get() = selectedItems

    /**
     * While null, selection changes still apply but are reported to no one.
     */
    var listener: FileManagerDetailsListener? = null

    /** The same screen as [listener]; FileManagerDetailsCallback sets it under this name. */
    var fragment: FileManagerDetailsFragment?
        get() = listener as? FileManagerDetailsFragment
        set(value) {
            // Setting fragment replaces any other listener; reading it gives null when the
            // listener is not a FileManagerDetailsFragment.
            listener = value
        }

    class Holder(val binding: ItemFileManagerFileBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(DataBindingUtil.inflate(inflater, R.layout.item_file_manager_file, parent, false))
    }

    override fun getItemCount() = fileList.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = fileList[position]
        holder.binding.nameText.text = item.name
        holder.binding.sizeText.text = SizeFormatter.formatSize(item.size)
        holder.binding.dateText.text = DateFormat.format("dd.MM.yyyy", item.modified)
        holder.binding.iconView.setImageResource(if (item.isDirectory) R.drawable.ic_files_folder else R.drawable.ic_files_file)
        holder.binding.checkView.setImageResource(if (item in selectedItems) R.drawable.ic_files_checked else R.drawable.ic_files_unchecked)
        // Listeners are set again on every bind because holders are reused; each lambda captures
        // this position's item, so a recycled row never acts on its old file.
        holder.binding.root.setOnClickListener {
            if (selectedItems.isEmpty()) callBack(item) else toggle(item)
        }
        holder.binding.root.setOnLongClickListener {
            toggle(item)
            true
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun toggle(item: FileListItem) {
        // remove returns false when the item was not selected, so one call either unselects or
        // selects: toggling A twice leaves the selection as it was.
        if (!selectedItems.remove(item)) selectedItems.add(item)
        notifyDataSetChanged()
        listener?.updateSelectionState(selectedItems.size)
    }

    /** Selects every file, or none when all are selected already. */
    @SuppressLint("NotifyDataSetChanged")
    fun selectAll() {
        // All-selected is judged by count alone: with 5 files and 5 selected the call clears the
        // selection, with 4 selected it selects all 5.
        val all = selectedItems.size == fileList.size
        selectedItems.clear()
        if (!all) selectedItems.addAll(fileList)
        notifyDataSetChanged()
        listener?.updateSelectionState(selectedItems.size)
    }

    /** Drops the files that are gone (deleted) from the list and the selection. */
    @SuppressLint("NotifyDataSetChanged")
    fun refresh() {
        // Each path is checked on disk, so a deleted file leaves the rows and the next reported
        // count.
        fileList.removeAll { !File(it.path).exists() }
        selectedItems.removeAll { !File(it.path).exists() }
        notifyDataSetChanged()
        listener?.updateSelectionState(selectedItems.size)
    }

    /** Adds [path] to [paths], or every file under it when it is a folder. */
    fun collect(path: String, paths: ArrayList<String>) {
        val file = File(path)
        // walkTopDown descends into subfolders and only regular files are added, so an empty
        // folder adds nothing; a non-folder path is added as given, even if it does not exist.
        if (file.isDirectory) file.walkTopDown().filter { it.isFile }.forEach { paths.add(it.absolutePath) } else paths.add(path)
    }
}
