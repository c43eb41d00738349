/*
 * Shows the files of one section, with sorting, filtering, search and multi-selection. The section
 * comes from the "section" argument. A fragment-scoped FileManagerViewModel is bound to the
 * layout, and an activity-scoped MainViewModel supplies the shared cache size, junk list and ad
 * provider. onViewCreated attaches a listener to each toolbar and search control and subscribes
 * callbacks to the LiveData for the view's lifetime. setFileList registers this fragment as the
 * adapter's listener, and its updateSelectionState copies the adapter's selection into the view
 * model.
 */
package com.utils.antivirustoolkit.data.file_manager.details

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import unnamed.ActionDispatcher
import unnamed.ActivityContext
import unnamed.FileManagerDetailsCallback
import unnamed.ObserverWrapper
import unnamed.SearchCloseListener
import unnamed.SearchQueryListener

class FileManagerDetailsFragment : unnamed.BaseFragment(), unnamed.FileManagerDetailsListener {

    lateinit var viewModel: unnamed.FileManagerViewModel
    lateinit var mainViewModel: unnamed.MainViewModel
    lateinit var binding: unnamed.FileManagerDetailsBinding
    lateinit var section: unnamed.FileSection
    /**
     * adapter is set only by setFileList, so calling updateSelectionState before the first list
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: unnamed.FileManagerAdapter
    /**
     * The count lives only as long as this fragment instance, so it restarts at 0 whenever the
     * fragment is recreated.
     */
    private var clickCount = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = unnamed.FileManagerDetailsBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this)[unnamed.FileManagerViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity()).get(unnamed.MainViewModel::class.java)
        // A missing argument or bundle falls back to DOWNLOADS, while a string that names no
        // constant makes valueOf throw IllegalArgumentException.
        section = unnamed.FileSection.valueOf(arguments?.getString("section") ?: unnamed.FileSection.DOWNLOADS.name)

        binding.setSection(section)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        unnamed.AppUtils.setupSystemBars(requireActivity())

        // The root takes only the bottom inset, because the status-bar inset is applied to the
        // toolbar instead.
        binding.root.setPadding(0, 0, 0, unnamed.AppUtils.getNavigationBarHeight(requireActivity()))
        binding.toolbarLayout.setPadding(0, unnamed.AppUtils.getStatusBarHeight(requireActivity()), 0, 0)

        // Converts 8 dp to whole pixels using the system density: 2.625 gives 8 × 2.625 = 21 px,
        // and 1.75 gives 14 px.
        val margin = (8 * Resources.getSystem().displayMetrics.density).toInt()
        // The selection toolbar also clears the status bar on top and gets the 8 dp margin on its
        // other three sides.
        binding.selectionToolbar.setPadding(margin, unnamed.AppUtils.getStatusBarHeight(requireActivity()), margin, margin)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.cacheSize.observe(viewLifecycleOwner, ObserverWrapper(FileManagerDetailsCallback(this, 0), 3))


        // Every button uses the same listener class, and the integer, 0 to 10 across these
        // buttons, is all that tells the listeners apart.
        binding.sortButton.setOnClickListener(unnamed.FileManagerClickListener(this, 0))
        binding.moveButton.setOnClickListener(unnamed.FileManagerClickListener(this, 1))
        binding.filterButton.setOnClickListener(unnamed.FileManagerClickListener(this, 2))
        binding.backButton.setOnClickListener(unnamed.FileManagerClickListener(this, 3))

        binding.selectAllButton.setOnClickListener(unnamed.FileManagerClickListener(this, 4))
        binding.copyButton.setOnClickListener(unnamed.FileManagerClickListener(this, 5))
        binding.shareButton.setOnClickListener(unnamed.FileManagerClickListener(this, 6))
        binding.deleteButton.setOnClickListener(unnamed.FileManagerClickListener(this, 7))

        // As with the buttons, each LiveData gets its own FileManagerDetailsCallback number, which
        // is what separates the handlers.
        viewModel.sortOrder.observe(viewLifecycleOwner, ObserverWrapper(FileManagerDetailsCallback(this, 3), 3))
        binding.cancelButton.setOnClickListener(unnamed.FileManagerClickListener(this, 8))
        binding.closeButton.setOnClickListener(unnamed.FileManagerClickListener(this, 9))

        viewModel.selection.observe(viewLifecycleOwner, ObserverWrapper(FileManagerDetailsCallback(this, 8), 3))

        binding.searchView.setOnSearchClickListener(unnamed.FileManagerClickListener(this, 10))
        binding.searchView.setOnCloseListener(SearchCloseListener(this, 23))
        binding.searchView.setOnQueryTextListener(SearchQueryListener(this))

        viewModel.searchQuery.observe(viewLifecycleOwner, ObserverWrapper(FileManagerDetailsCallback(this, 9), 3))
        viewModel.searchResults.observe(viewLifecycleOwner, ObserverWrapper(FileManagerDetailsCallback(this, 10), 3))
        viewModel.filteredItems.observe(viewLifecycleOwner, ObserverWrapper(FileManagerDetailsCallback(this, 11), 3))
        viewModel.isSearching.observe(viewLifecycleOwner, ObserverWrapper(FileManagerDetailsCallback(this, 12), 3))


        // The junk list comes from the activity-scoped model, so changes made on other screens of
        // the activity reach this one too.
        mainViewModel.junkList.observe(viewLifecycleOwner, ObserverWrapper(FileManagerDetailsCallback(this, 1), 3))
        viewModel.isSelectionMode.observe(viewLifecycleOwner, ObserverWrapper(FileManagerDetailsCallback(this, 2), 3))
    }

    /**
     * A count of 0 leaves selection mode and any positive count enters it, while the items
     * themselves are read from the adapter rather than derived from the count.
     */
    override fun updateSelectionState(selected: Int) {
        viewModel.isSelectionMode.value = selected > 0
        viewModel.selectedItems.value = adapter.selectedItems
    }

    /**
     * A new adapter replaces the old one, so any selection held by the previous adapter is
     * dropped, and an activity that is not an ActivityContext makes the cast throw
     * ClassCastException.
     */
    fun setFileList(list: ArrayList<out unnamed.FileListItem>) {
        adapter = unnamed.FileManagerAdapter(requireActivity() as ActivityContext, list, FileManagerDetailsCallback(this, 5))
        adapter.listener = this
        binding.recyclerView.adapter = adapter
    }

    /**
     * GONE rather than INVISIBLE, so the hidden loading view takes up no layout space.
     */
    fun setLoading(loading: Boolean) {
        binding.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
    }

    // Every fifth call goes through the interstitial ad first
    fun runAfterAd(action: () -> Unit) {
        // Incrementing before the check means calls 1 to 4 run the action at once, call 5 gives 5
        // % 5 == 0 and goes through the ad, and call 6 runs at once again.
        clickCount++
        if (clickCount % 5 == 0) {
            // With no ad loader the action runs at once, as on the other calls.
            mainViewModel.adProvider?.showInterstitial(requireActivity()) { ActionDispatcher(22, this, action)() } ?: action()
        } else action()
    }

}
