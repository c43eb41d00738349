/*
 * Routes one-argument callbacks for FileManagerDetailsFragment through one invoke, where kind
 * picks the branch and the argument is cast to the type that branch expects. Section data comes in
 * through kind 1, which fills items, filteredItems and groupedItems on the view model. Folder
 * selection (8), sort order (3) and search query (9) then build filteredItems or searchResults
 * from those lists. Kinds 10 and 11 pass a list to the fragment depending on search mode, and the
 * default branch builds a new adapter over one of the two lists.
 */
package unnamed

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.View
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsFragment
import java.io.File

// Shared callback for the fragment's observers and listeners; kind selects which handler runs.
class FileManagerDetailsCallback(
    val fragment: FileManagerDetailsFragment,
    val kind: Int
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    @SuppressLint("NotifyDataSetChanged")
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val files = p0 as ArrayList<*>
                // An empty list refreshes nothing and leaves the loading state as it is; otherwise
                // loading is cleared on the main thread 1.5 seconds after the refresh.
                if (files.isNotEmpty()) {
                    fragment.adapter.refresh()
                    Handler(Looper.getMainLooper()).postDelayed({ fragment.setLoading(false) }, 1500)
                }
            }
            1 -> {
                val sections = p0 as HashMap<FileSection, ArrayList<FileListItem>>
                // The !! throws if the map has no entry for the fragment's section.
                fragment.viewModel.items.value = sections[fragment.section]!!
                fragment.viewModel.filteredItems.value = sections[fragment.section]!!
                // Assigns selection its own current value so that its observers can run again
                // against the new items.
                fragment.viewModel.selection.value = fragment.viewModel.selection.value
                // Group files by the first folder under the storage root
                val grouped = HashMap<String, ArrayList<FileListItem>>()
                val root = StorageVolumeUtils.getPrimaryStorageRoot(fragment.requireContext())
                for (item in sections[fragment.section]!!) {
                    val parts = item.path.removePrefix(root).split(File.separatorChar)
                    // "<root>/Download/a.txt" splits to "", "Download", "a.txt" and groups under
                    // "Download". Files right under the root group under the empty string.
                    val folder = (if (parts.size > 2) parts.getOrNull(1) else "") ?: "Other"
                    if (grouped.containsKey(folder)) {
                        grouped[folder]?.add(item)
                        continue
                    }
                    grouped[folder] = arrayListOf(item)
                }
                fragment.viewModel.groupedItems.value = grouped
            }
            2 -> {
                // True clears only the light-status-bar bit with a mask, so status bar icons draw
                // light; false sets the bit for dark icons, and all other flags stay as they are.
                if (p0 as Boolean) {
                    fragment.requireActivity().window.decorView.apply {
                        systemUiVisibility = this.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    }
                } else {
                    fragment.requireActivity().window.decorView.apply {
                        systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                }
            }
            3 -> {
                val sortOrder = p0 as SortOrder?
                fragment.binding.apply {
                    // The label has the form "<category>: (<variant>)". For example, SIZE_MAX_MIN
                    // shows the size label, then the max-min label in parentheses. A null order
                    // shows "Default".
                    this.sortText.text = sortOrder?.let { order ->
                        "${fragment.getString(
                            when (order) {
                                SortOrder.NAME, SortOrder.NAME_AZ, SortOrder.NAME_ZA -> R.string.files_sort_name
                                SortOrder.SIZE, SortOrder.SIZE_MIN_MAX, SortOrder.SIZE_MAX_MIN -> R.string.files_sort_size
                                SortOrder.TIME, SortOrder.TIME_MIN_MAX, SortOrder.TIME_MAX_MIN -> R.string.files_sort_time
                            }
                        )}: (${
                            when (order) {
                                SortOrder.NAME -> fragment.getString(R.string.files_sort_name)
                                SortOrder.NAME_AZ -> fragment.getString(R.string.files_sort_az)
                                SortOrder.NAME_ZA -> fragment.getString(R.string.files_sort_za)
                                SortOrder.SIZE -> fragment.getString(R.string.files_sort_size)
                                SortOrder.SIZE_MIN_MAX -> fragment.getString(R.string.files_sort_size_min_max)
                                SortOrder.SIZE_MAX_MIN -> fragment.getString(R.string.files_sort_size_max_min)
                                SortOrder.TIME -> fragment.getString(R.string.files_sort_time)
                                SortOrder.TIME_MIN_MAX -> fragment.getString(R.string.files_sort_time_min_max)
                                SortOrder.TIME_MAX_MIN -> fragment.getString(R.string.files_sort_time_max_min)
                            }
                        })"
                    } ?: "Default"
                    // A null order hides the clear button and uses the plain background; any order
                    // shows the button and uses the stroked background.
                    this.clearSortButton.visibility = if (sortOrder == null) View.GONE else View.VISIBLE
                    this.sortContainer.setBackgroundResource(if (sortOrder == null) R.drawable.bg_corner_20_white else R.drawable.bg_corner_20_white_stroked)

                    // The sorts reorder the current filteredItems list in place, and that same
                    // list is assigned back so observers see the new order. Lists with zero or one
                    // item are not sorted. NAME, SIZE, TIME and null fall through to else and
                    // assign the list back unchanged.
                    when (sortOrder) {
                        SortOrder.NAME_AZ ->
                            fragment.viewModel.filteredItems.value!!.apply {
                                if (this.size > 1) {
                                    this.sortWith(compareBy<FileListItem> { it.name })
                                }
                            }
                        SortOrder.NAME_ZA ->
                            fragment.viewModel.filteredItems.value!!.apply {
                                if (this.size > 1) {
                                    this.sortWith(compareByDescending<FileListItem> { it.name })
                                }
                            }
                        SortOrder.TIME_MIN_MAX ->
                            fragment.viewModel.filteredItems.value!!.apply {
                                if (this.size > 1) {
                                    // Reads lastModified from disk on each comparison; a missing
                                    // file returns 0 and sorts as the oldest.
                                    this.sortWith(compareBy<FileListItem> { File(it.path).lastModified() })
                                }
                            }
                        SortOrder.TIME_MAX_MIN ->
                            fragment.viewModel.filteredItems.value!!.apply {
                                if (this.size > 1) {
                                    this.sortWith(compareByDescending<FileListItem> { File(it.path).lastModified() })
                                }
                            }
                        SortOrder.SIZE_MIN_MAX ->
                            fragment.viewModel.filteredItems.value!!.apply {
                                if (this.size > 1) {
                                    this.sortWith(compareBy<FileListItem> { it.size })
                                }
                            }
                        SortOrder.SIZE_MAX_MIN ->
                            fragment.viewModel.filteredItems.value!!.apply {
                                if (this.size > 1) {
                                    this.sortWith(compareByDescending<FileListItem> { it.size })
                                }
                            }
                        else -> fragment.viewModel.filteredItems.value
                    }.let { fragment.viewModel.filteredItems.value = it }

                    // Refreshes the whole adapter, because an in-place sort gives no per-item
                    // change positions.
                    this.recyclerView.adapter?.notifyDataSetChanged()
                }
            }
            // Both kinds start a FileActionTask for the item's path, with an empty string and an
            // empty map as the other arguments.
            4, 5 -> {
                val item = p0 as FileListItem
                BuildVersionUtils.execute(FileActionTask(fragment.requireActivity() as ActivityContext, item.path, "", HashMap()))
            }
            6 -> fragment.viewModel.sortOrder.value = p0 as SortOrder
            7 -> fragment.viewModel.selection.value = p0 as List<String>
            8 -> {
                (p0 as List<String>).size.let {
                    fragment.binding.apply {
                        // An empty selection means no folder filter and shows "All" with the plain
                        // badge; otherwise the badge shows the count on the stroked background.
                        this.countText.text = if (it == 0) "All" else "$it"
                        this.countBadge.setBackgroundResource(if (it == 0) R.drawable.bg_corner_20_white else R.drawable.bg_corner_20_white_stroked)
                    }
                    // Joins the groups of the selected folders in selection order. An unknown
                    // folder name adds nothing, and a folder listed twice adds its files twice.
                    ArrayList<FileListItem>().apply {
                        p0.forEach { folder ->
                            fragment.viewModel.groupedItems.value?.get(folder)?.let { this.addAll(it) }
                        }
                    }.let {
                        if (p0.isEmpty()) fragment.viewModel.filteredItems.value = fragment.viewModel.items.value
                        else fragment.viewModel.filteredItems.value = it
                        // Assigns sortOrder its own value so that the current order can be applied
                        // again to the new list.
                        fragment.viewModel.sortOrder.value = fragment.viewModel.sortOrder.value
                    }
                }
            }
            9 -> {
                // Filters only while searching and with a non-empty query, matching names by
                // case-insensitive substring ("IMG" matches "img_01.jpg"); every other case posts
                // an empty list.
                val query = p0 as String?
                if (fragment.viewModel.isSearching.value == true && query != null && query.isNotEmpty()) {
                    fragment.viewModel.items.value
                        .let { list ->
                            ArrayList<FileListItem>().apply {
                                list?.forEach {
                                    if (it.name.contains(query, true))
                                        this.add(it)
                                }

                            }.let { filtered ->
                                fragment.viewModel.searchResults.value = filtered
                            }
                        }
                } else {
                    fragment.viewModel.searchResults.value = ArrayList()
                }
            }
            10 -> {
                // Kinds 10 and 11 both pass a list to setFileList, gated on isSearching being true
                // or false, so only the active mode's list reaches the fragment. A null
                // isSearching passes neither gate, and !! throws if the list is null in the
                // matching mode.
                val list = p0 as ArrayList<FileListItem>?
                if (fragment.viewModel.isSearching.value == true) {
                    fragment.setFileList(list!!)
                }
            }
            11 -> {
                val list = p0 as ArrayList<FileListItem>?
                if (fragment.viewModel.isSearching.value == false) {
                    fragment.setFileList(list!!)
                }
            }
            else -> {
                // Builds a new adapter over searchResults when the argument is true and over
                // filteredItems otherwise, with kind 4 as the item callback, then sets it on the
                // recycler view; the cast throws if the chosen list is null.
                fragment.adapter = FileManagerAdapter(
                    activity = fragment.requireActivity() as ActivityContext,
                    fileList = (
                            if (p0 as Boolean) fragment.viewModel.searchResults.value
                            else fragment.viewModel.filteredItems.value
                            ) as ArrayList<FileListItem>,
                    callBack = FileManagerDetailsCallback(fragment, 4)
                ).also { it.fragment = fragment }
                fragment.binding.recyclerView.apply {
                    this.adapter = fragment.adapter
                }
            }
        }
    }
}
