/*
 * Shows the file manager screen. onCreateView inflates the binding, gets a fragment-scoped
 * FileSectionsViewModel and an activity-scoped MainViewModel, and pads the root clear of the
 * status and navigation bars. onViewCreated then wires the main button, lays the list out as a
 * three-column grid, subscribes to the shared junk list for the view's lifetime and starts a
 * folder scan on a new background thread.
 */
package com.utils.antivirustoolkit.data.file_manager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import unnamed.AppUtils
import unnamed.CallbackDispatcher2
import unnamed.ClickHandler
import unnamed.FileSectionAdapter
import unnamed.FragmentFileManagerBinding
import unnamed.ObserverWrapper
import unnamed.Feature

class FileManagerFragment : unnamed.BaseFragment(), unnamed.FileManagerView {

    lateinit var binding: FragmentFileManagerBinding
    private lateinit var viewModel: unnamed.FileSectionsViewModel
    private lateinit var mainViewModel: unnamed.MainViewModel
    lateinit var adapter: FileSectionAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFileManagerBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this)[unnamed.FileSectionsViewModel::class.java]
        // Because the model is scoped to the activity, this instance and its junkList are the same
        // ones that other fragments of that activity see.
        mainViewModel = ViewModelProvider(requireActivity()).get(unnamed.MainViewModel::class.java)
        binding.setScanType(Feature.FILE_MANGER)
        binding.lifecycleOwner = this
        AppUtils.setupSystemBars(requireActivity())
        binding.root.setPadding(0, AppUtils.getStatusBarHeight(requireActivity()), 0, AppUtils.getNavigationBarHeight(requireActivity()))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The subtitle is shown only if the shared model is ready when the view is created, and
        // nothing here hides or shows it again later.
        if (mainViewModel.isReady()) {
            binding.itemBinding.subtitleView.visibility = View.VISIBLE
        }

        binding.itemBinding.button.setOnClickListener(ClickHandler(this, 25))

        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, even if the
        // fragment instance itself survives.
        mainViewModel.junkList.observe(viewLifecycleOwner, ObserverWrapper(CallbackDispatcher2(this, 28), 17))
        // The category counts are scanned each time the screen opens.
        Thread { unnamed.FolderScanTask(requireActivity() as unnamed.ActivityContext, 1).invoke() }.start()
    }
}
