/*
 * Receives the scan's map of categories to files and rebuilds the junk screen's list from it. Only
 * categories present as keys are shown, in JunkType declaration order, and each row gives its file
 * count and total size. A tap navigates to the details screen with the category's constant name as
 * the type argument.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.junk.JunkFragment

/** Kind 0: lists the junk scan's categories (MainViewModel.cleanResult) on JunkFragment; a tap opens one. */
class JunkObserver(private val fragment: JunkFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p0: Any?) {
        @Suppress("UNCHECKED_CAST")
        val map = p0 as Map<JunkType, List<FileListItem>>
        // Iterating values() rather than the map keeps the enum order whatever order the map has.
        // A category mapped to an empty list still appears, showing 0 files.
        val categories = JunkType.values().filter { map.containsKey(it) }
        fragment.binding.recyclerView.layoutManager = LinearLayoutManager(fragment.requireContext())
        // A new adapter replaces the old one on every call, so the list always reflects the latest
        // map.
        fragment.binding.recyclerView.adapter = CategoryAdapter(categories, map)
    }

    /**
     * Inner, so its rows can reach the outer fragment for strings and navigation.
     */
    private inner class CategoryAdapter(
        val categories: List<JunkType>,
        val map: Map<JunkType, List<FileListItem>>,
    ) : RecyclerView.Adapter<CategoryAdapter.Holder>() {
        inner class Holder(val binding: ItemJunkDirBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_junk_dir, parent, false))

        override fun getItemCount() = categories.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val type = categories[position]
            // orEmpty turns a missing entry into an empty list, giving a count and size of zero.
            val files = map[type].orEmpty()
            holder.binding.nameText.setText(type.title)
            holder.binding.infoText.text = fragment.getString(R.string.junk_files_count, files.size)
            // Files of sizes 1024 and 2048 show a count of 2 and the formatted total of 3072.
            holder.binding.sizeText.text = SizeFormatter.formatSize(files.sumOf { it.size })
            holder.binding.root.setOnClickListener {
                // The argument is the constant's name, such as "LOG".
                fragment.findNavController().navigate(R.id.junkDetailsFragment, Bundle().apply { putString("type", type.name) })
            }
        }
    }
}
