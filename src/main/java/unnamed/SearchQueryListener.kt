/*
 * Writes every query change and submission into the view model's searchQuery, so the view model
 * sees the text as it is typed.
 */
package unnamed

import androidx.appcompat.widget.SearchView
import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsFragment

/** Hands FileManagerDetailsFragment's search text to its view model as it is typed. */
class SearchQueryListener(private val fragment: FileManagerDetailsFragment) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        fragment.viewModel.searchQuery.value = query
        // Returning true marks the submit as handled, so SearchView takes no default action of its
        // own.
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // A null text is stored as null.
        fragment.viewModel.searchQuery.value = newText
        return true
    }
}
