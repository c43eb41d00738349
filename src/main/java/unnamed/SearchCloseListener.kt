package unnamed

import androidx.appcompat.widget.SearchView
import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsFragment

/** Kind 23: closing FileManagerDetailsFragment's search shows the whole list again. */
class SearchCloseListener(private val fragment: FileManagerDetailsFragment, private val kind: Int) : SearchView.OnCloseListener {
    override fun onClose(): Boolean {
        fragment.viewModel.isSearching.value = false
        return false
    }
}
