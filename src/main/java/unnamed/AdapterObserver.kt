package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.ui.junk.details.JunkDetailsFragment

/** Enables JunkDetailsFragment's clean button while at least one file is selected. */
class AdapterObserver(private val fragment: JunkDetailsFragment) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() = update()

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = update()

    private fun update() {
        fragment.binding.cleanButton.isEnabled = fragment.adapter.selected.isNotEmpty()
    }
}
