/*
 * Runs the intro progress screen, with a list of intro_progress_array strings, a pulsing icon and
 * a skip button that ends the intro. A ScanCountDownTimer is built on each resume and cancelled on
 * pause, on skip and in updateProgressViews, and the old timer is cancelled before a new one
 * replaces it. The icon pulse comes from two endless ObjectAnimators that are cancelled on pause
 * and started again on resume. finishIntro clears the FIRST_START preference and then runs its
 * completion action, after an interstitial when the activity-scoped MainViewModel has an ad
 * provider.
 */
package com.utils.antivirustoolkit.ui.intro

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.utils.antivirustoolkit.R
import unnamed.ActionDispatcher
import unnamed.ActionInvoker
import unnamed.AppUtils
import unnamed.BaseFragment
import unnamed.IntroProgressBinding
import unnamed.MainViewModel
import unnamed.ProgressAdapter
import unnamed.ScanCountDownTimer
import unnamed.StateViewModel

class IntroProgressFragment : BaseFragment() {

    lateinit var mainViewModel: MainViewModel
    lateinit var viewModel: StateViewModel
    lateinit var binding: IntroProgressBinding
    lateinit var adapter: ProgressAdapter
    var countDownTimer: ScanCountDownTimer? = null
    var progressPosition = 0
    var itemCountLimit = 0
    var stepIndex = 0
    var isAnimating = false
    var scaleXAnimator: ObjectAnimator? = null
    var scaleYAnimator: ObjectAnimator? = null
    /** Set once MainActivity.onIntroShown has been called (ActionInvoker kind 21). */
    var introShownNotified = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_intro_progress, container, false)

        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]

        viewModel = ViewModelProvider(this)[StateViewModel::class.java]

        AppUtils.setupSystemBars(requireActivity())

        // Only the bottom is padded, by the navigation bar height.
        binding.root.setPadding(0, 0, 0, AppUtils.getNavigationBarHeight(requireActivity()))
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val items = resources.getStringArray(R.array.intro_progress_array).asList()

        // itemCountLimit is still 0 here, because nothing in this class changes it before the
        // adapter is built.
        adapter = ProgressAdapter(items, itemCountLimit)
        binding.recyclerView.adapter = adapter

        // Pulse timing: after a 1000 ms delay the scale goes from 1 to 1.2 over 1000 ms, then
        // reverses back to 1, so each full cycle takes 2000 ms and repeats without end.
        scaleXAnimator =
            ObjectAnimator.ofFloat(binding.iconImage, "scaleX", 1f, 1.2f).apply {
                duration = 1000
                startDelay = 1000
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }

        scaleYAnimator =
            ObjectAnimator.ofFloat(binding.iconImage, "scaleY", 1f, 1.2f).apply {
                duration = 1000
                startDelay = 1000
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }


        scaleXAnimator?.start()
        scaleYAnimator?.start()

        binding.skipButton.setOnClickListener {
            finishIntro()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the timer and the pulse while the screen is paused, so neither runs in the
        // background.
        countDownTimer?.cancel()
        scaleXAnimator?.cancel()
        scaleYAnimator?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Cancelling first stops a timer left over from an earlier resume before the field is
        // replaced.
        countDownTimer?.cancel()
        countDownTimer = ScanCountDownTimer(this).apply { start() }
        // Once the view model is initialized, updateProgressViews cancels the timer that was just
        // started and switches the screen to its skip state.
        if (viewModel.initialized) {
            updateProgressViews()
        }
        scaleXAnimator?.start()
        scaleYAnimator?.start()
    }


    fun finishIntro() {
        countDownTimer?.cancel()

        // FIRST_START is written as false before the completion action runs, whether or not an ad
        // is shown.
        AppUtils.putBooleanPref(requireContext(), "FIRST_START", false)

        val onFinished = ActionInvoker(this, 21)

        val adManager = mainViewModel.adProvider
        // Without an adManager, onFinished runs immediately and no interstitial is shown.
        if (adManager != null) {
            // With an ad provider, onFinished is deferred into the callback given to
            // showInterstitial and runs through ActionDispatcher after the interstitial.
            adManager.showInterstitial(requireActivity()) { ActionDispatcher(25, this, onFinished).invoke() }
        } else {
            onFinished.invoke()
        }
    }

    /**
     * Initialized state shows the skip button and dims the list to alpha 0.5. Otherwise the skip
     * button is hidden and the list stays fully opaque. Both cases cancel the timer.
     */
    fun updateProgressViews() {
        countDownTimer?.cancel()
        binding.skipButton.visibility =
            if (viewModel.initialized) View.VISIBLE else View.GONE
        binding.recyclerView.alpha = if (viewModel.initialized) 0.5f else 1f
    }

}
