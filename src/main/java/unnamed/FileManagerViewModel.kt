/*
 * Holds one section's list state as LiveData so the fragment and its callbacks can observe and
 * update it. Every list starts empty; sortOrder, searchQuery and selectedItems start unset.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The file list of one section as FileManagerDetailsCallback reads it: [items] all files,
 * [filteredItems] those of the [selection] of folders ([groupedItems]) in [sortOrder],
 * [searchResults] the files whose name holds [searchQuery] while [isSearching].
 */
class FileManagerViewModel : ViewModel() {
    val items = MutableLiveData<ArrayList<FileListItem>>(ArrayList())
    val filteredItems = MutableLiveData<ArrayList<FileListItem>>(ArrayList())
    val selection = MutableLiveData<List<String>>(emptyList())
    val groupedItems = MutableLiveData<HashMap<String, ArrayList<FileListItem>>>(HashMap())
    /**
     * Null until a sort is chosen; FileManagerClickListener then offers NAME.
     */
    val sortOrder = MutableLiveData<SortOrder?>()
    val isSearching = MutableLiveData(false)
    val searchQuery = MutableLiveData<String?>()
    val searchResults = MutableLiveData<ArrayList<FileListItem>>(ArrayList())
    val isSelectionMode = MutableLiveData(false)
    val selectedItems = MutableLiveData<List<FileListItem>>()
}
