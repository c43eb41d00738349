/*
 * Binds each (section, count) pair to a tile and navigates to the details screen on tap. The
 * section name travels as the "section" string argument.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.file_manager.FileManagerFragment

/** The file manager's section tiles with their file counts; a tap opens the section's files. */
class FileSectionAdapter(
    private val sections: List<Pair<Any?, Int>>,
    private val fragment: FileManagerFragment,
) : RecyclerView.Adapter<FileSectionAdapter.Holder>() {
    class Holder(val binding: ItemFileManagerSectionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        return Holder(DataBindingUtil.inflate(inflater, R.layout.item_file_manager_section, parent, false))
    }

    override fun getItemCount() = sections.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val (section, count) = sections[position]
        // The pair's first value is cast here, so anything but a FileSection throws
        // ClassCastException.
        section as FileSection
        holder.binding.setSection(section)
        // Applies the section binding at once, before the count text is set.
        holder.binding.executePendingBindings()
        holder.binding.textView.text = count.toString()
        holder.binding.root.setOnClickListener {
            // The name string is passed, not the enum, so the receiver maps it back by the same
            // constant names.
            fragment.findNavController().navigate(R.id.fileManagerDetailsFragment, Bundle().apply { putString("section", section.name) })
        }
    }
}
