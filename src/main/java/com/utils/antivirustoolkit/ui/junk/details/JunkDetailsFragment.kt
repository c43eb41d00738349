/*
 * Shows the junk entries of one JunkType, read from the fragment arguments. It wires the clean,
 * select-all and close buttons to JunkDetailsClickListener instances built with 0, 1 and 2. It
 * shares the activity-scoped MainViewModel with the other junk screens and observes its
 * cleanResult for the lifetime of the view.
 */
package com.utils.antivirustoolkit.ui.junk.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.utils.antivirustoolkit.R
import unnamed.AppUtils
import unnamed.BaseFragment
import unnamed.CallbackDispatcher
import unnamed.JunkDetailsAdapter
import unnamed.JunkDetailsBinding
import unnamed.JunkDetailsClickListener
import unnamed.JunkDetailsViewModel
import unnamed.JunkType
import unnamed.MainViewModel
import unnamed.ObserverWrapper

class JunkDetailsFragment :
    BaseFragment() {

    lateinit var type: JunkType
    lateinit var binding: JunkDetailsBinding
    lateinit var viewModel: JunkDetailsViewModel
    lateinit var mainViewModel: MainViewModel
    lateinit var adapter: JunkDetailsAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_junk_details, container, false)
        viewModel = ViewModelProvider(this).get(JunkDetailsViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)

        // Falls back to APK when there are no arguments or no "type" entry. Any other string must
        // match a JunkType constant name exactly, or valueOf throws IllegalArgumentException.
        type = JunkType.valueOf(arguments?.getString("type", "APK") ?: "APK")

        // Handed to the layout so its bindings can read which type this screen shows.
        binding.type = type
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

        binding.cleanButton.setOnClickListener(JunkDetailsClickListener(this, 0))

        binding.selectAllButton.setOnClickListener(JunkDetailsClickListener(this, 1))
        binding.closeButton.setOnClickListener(JunkDetailsClickListener(this, 2))

        // Uses viewLifecycleOwner, so updates stop once the view is destroyed even if the fragment
        // itself is kept.
        mainViewModel.cleanResult.observe(viewLifecycleOwner, ObserverWrapper(CallbackDispatcher(this, 8), 19))
    }
}
