/*
 * Shows the screen after a junk clean, opening with an animation. The check view slides up, the
 * icon shrinks to its normal size and three texts fade from white to their final colors, all
 * starting after 500 ms and lasting 700 ms. The fragment also clears the light status bar flag,
 * wires the done button and observes resultState from the activity-scoped MainViewModel. It then
 * sets up the recommendation view for Feature.JUNK and asks MainActivity for a native ad.
 */
package com.utils.antivirustoolkit.ui.junk.success

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.recommendation.RecommendationView
import unnamed.BaseFragment
import unnamed.ButtonClickListener
import unnamed.CallbackAction
import unnamed.CallbackDispatcher
import unnamed.TextColorUpdateListener
import unnamed.JunkResultAdapter
import unnamed.JunkSuccessBinding
import unnamed.JunkSuccessViewModel
import unnamed.MainViewModel
import unnamed.ObserverWrapper
import unnamed.Feature

class JunkSuccessFragment : BaseFragment() {

    lateinit var binding: JunkSuccessBinding
    lateinit var viewModel: JunkSuccessViewModel
    lateinit var mainViewModel: MainViewModel
    lateinit var adapterResult: JunkResultAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_junk_success, container, false)
        viewModel = ViewModelProvider(this).get(JunkSuccessViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        binding.lifecycleOwner = this

        // Clear the light status bar flag
        requireActivity().window.decorView.apply {
            // ANDing with the inverted flag clears just that one bit and leaves every other system
            // UI flag as it was.
            systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }

        binding.checkView.apply {
            // Starts 1000 px below its place and slides up into view between 500 ms and 1200 ms.
            translationY = 1000f
            animate().translationY(0f).setDuration(700).setStartDelay(500).start()
        }

        binding.iconView.apply {
            // Starts 30% larger and scales from 1.3 to 1 on the same timing as the check view, so
            // both finish together.
            scaleX = 1.3f
            scaleY = 1.3f
            animate().scaleY(1f).scaleX(1f).setDuration(700).setStartDelay(500).start()
        }

        animateTextColor(binding.titleText, resources.getColor(R.color.white), resources.getColor(R.color.colorTextDark))
        animateTextColor(binding.subtitleText, resources.getColor(R.color.white), resources.getColor(R.color.colorTextDark))
        animateTextColor(binding.sizeText, resources.getColor(R.color.white), resources.getColor(R.color.colorTextLight))

        return binding.root
    }

    /**
     * Sets the start color at once so the text is already white during the 500 ms delay.
     * ArgbEvaluator blends each of the four color channels on its own, which plain interpolation
     * of the packed Int would not do.
     */
    fun animateTextColor(view: TextView, colorFrom: Int, colorTo: Int) {
        view.setTextColor(colorFrom)
        ValueAnimator().apply {
            setIntValues(colorFrom, colorTo)
            setEvaluator(ArgbEvaluator())
            addUpdateListener(TextColorUpdateListener(view, 1))
            duration = 700
            startDelay = 500
            start()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.doneButton.setOnClickListener(ButtonClickListener(this, 3))

        mainViewModel.resultState.observe(viewLifecycleOwner, ObserverWrapper(CallbackDispatcher(this, 9), 21))

        binding.recommendationView.setup(mainViewModel.algorithmType, Feature.JUNK, CallbackAction(this, 18))

        try {
            (activity as MainActivity).bindNativeAd(viewLifecycleOwner, binding.adContainer)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
