/*
 * Routes a tap on one of FileManagerDetailsFragment's buttons to its action, chosen by the kind
 * fixed at construction. Dialogs get the view model's current values plus a
 * FileManagerDetailsCallback that writes the choice back; the file actions are handed to
 * fragment.runAfterAd wrapped in a FileManagerActions of the matching kind.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.View
import androidx.navigation.fragment.findNavController
import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsFragment

/**
 * FileManagerDetailsFragment's buttons: 0 sort, 2 folder filter, 3 back, 4 select all, 5 copy path,
 * 6 share, 7 delete, 8 cancel the selection, 9 close the search, 10 open the search; 1 (move) has no
 * action.
 */
class FileManagerClickListener(private val fragment: FileManagerDetailsFragment, private val kind: Int) : View.OnClickListener {
    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        when (kind) {
            // With no sort order stored yet, the dialog starts at NAME.
            0 -> AppsSortDialog(viewModel.sortOrder.value ?: SortOrder.NAME, FileManagerDetailsCallback(fragment, 6))
                .show(fragment.childFragmentManager, "sort")
            // Folder names come from groupedItems' keys, sorted, or null when groupedItems is
            // unset.
            2 -> AppsFilterDialogFragment(viewModel.groupedItems.value?.keys?.sorted(), viewModel.selection.value, FileManagerDetailsCallback(fragment, 7))
                .show(fragment.childFragmentManager, "filter")
            3 -> fragment.findNavController().popBackStack()
            4 -> fragment.adapter.selectAll()
            5 -> fragment.runAfterAd(FileManagerActions(fragment, 0))
            6 -> fragment.runAfterAd(FileManagerActions(fragment, 2))
            7 -> fragment.runAfterAd(FileManagerActions(fragment, 1))
            // Clears the adapter's list directly instead of through toggle, so the count of 0 has
            // to be reported here.
            8 -> {
                fragment.adapter.selectedItems.clear()
                fragment.adapter.notifyDataSetChanged()
                fragment.updateSelectionState(0)
            }
            9 -> {
                // false clears the text without submitting it as a query.
                fragment.binding.searchView.setQuery("", false)
                fragment.binding.searchView.isIconified = true
                viewModel.isSearching.value = false
            }
            10 -> viewModel.isSearching.value = true
        }
    }
}
