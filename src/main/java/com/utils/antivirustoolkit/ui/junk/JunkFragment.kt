/*
 * Shows the junk scan screen. onCreateView inflates the layout, gets a JunkViewModel scoped to
 * this fragment and a MainViewModel scoped to the activity, and pads the root for the system bars.
 * onViewCreated then wires the scan button, may start a FolderScanTask on a background thread, and
 * observes the shared cleanResult while the view lives. The lateinit fields are set in
 * onCreateView, so onViewCreated relies on it having run first.
 */
package com.utils.antivirustoolkit.ui.junk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.utils.antivirustoolkit.R
import unnamed.ActivityContext
import unnamed.AppUtils
import unnamed.BaseFragment
import unnamed.FolderScanTask
import unnamed.ButtonClickListener
import unnamed.JunkFragmentBinding
import unnamed.JunkListViewModel
import unnamed.JunkObserver
import unnamed.JunkViewModel
import unnamed.MainViewModel
import unnamed.ObserverWrapper

class JunkFragment : BaseFragment() {

    lateinit var binding: JunkFragmentBinding
    lateinit var viewModel: JunkViewModel
    lateinit var mainViewModel: MainViewModel
    lateinit var junkListViewModel: JunkListViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_junk, container, false)
        viewModel = ViewModelProvider(this).get(JunkViewModel::class.java)
        // Scoped to the activity, so every fragment of the same activity that asks for
        // MainViewModel gets this one instance and sees the same cleanResult.
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        binding.lifecycleOwner = this
        AppUtils.setupSystemBars(requireActivity())

        // Keep the content clear of the status bar and the navigation bar
        binding.root.setPadding(0,
            AppUtils.getStatusBarHeight(requireActivity()),
            0,
            AppUtils.getNavigationBarHeight(requireActivity()))

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The loading view is shown only when isReady() returns true; otherwise its visibility
        // stays as the layout set it.
        if (mainViewModel.isReady()) {
            binding.loadingView.visibility = View.VISIBLE
        }

        binding.scanButton.setOnClickListener(ButtonClickListener(this, 2))

        // The scan that the splash or the dashboard asked for (startJunkScan), or the first one.
        if (mainViewModel.startJunkScan.value?.getContentIfNotHandled() == true || mainViewModel.cleanResult.value == null) {
            // Runs the scan off the main thread. The cast throws if the host activity is not an
            // ActivityContext.
            Thread { FolderScanTask(requireActivity() as ActivityContext, 0).invoke() }.start()
        }

        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and
        // added again when the view is recreated.
        mainViewModel.cleanResult.observe(viewLifecycleOwner, ObserverWrapper(JunkObserver(this, 0), 20))

    }
}
