/*
 * Shows the final calibration success screen: onCreateView inflates the layout, binds a
 * fragment-scoped view model and the activity-scoped MainViewModel, and starts the entrance
 * animations before the view is returned. onViewCreated then wires the click handlers and picks
 * the hint behaviour from the FIRST_CALIBRATION preference. It also observes calibratedSensors and
 * the sensor LiveData for the view's lifetime, sets up the recommendation view and binds a native
 * ad. The two extension helpers give the views their slide-in and colour-fade motion.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration.success_last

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
import unnamed.BaseFragment
import unnamed.CallbackAction
import unnamed.FragmentClick
import unnamed.ObserverWrapper
import unnamed.MainViewModel
import unnamed.AppUtils
import unnamed.Feature
import unnamed.SensorCallback
import unnamed.SuccessLastViewModel
import unnamed.SuccessLastBinding
import unnamed.UiRunnable

class SuccessLastFragment: BaseFragment() {
        lateinit var binding: SuccessLastBinding
        lateinit var viewModel: SuccessLastViewModel
        lateinit var mainViewModel: MainViewModel

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calibration_success_last, container, false)
            viewModel = ViewModelProvider(this)[SuccessLastViewModel::class.java]
            // Scoped to the activity, so calibratedSensors is shared with the other calibration screens,
            // while SuccessLastViewModel belongs to this fragment.
            mainViewModel =  ViewModelProvider(requireActivity())[MainViewModel::class.java]

            // Without a lifecycle owner the binding would not observe LiveData, so layout
            // expressions using viewModel or mainViewModel would not refresh.
            binding.lifecycleOwner = this
            binding.viewModel = viewModel
            binding.mainViewModel = mainViewModel

            // Clear the light status bar flag so the status bar icons are drawn light
            requireActivity().window.decorView.also {
                it.systemUiVisibility = it.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }

            // Each view starts 1000 px below its place and all three share a 500 ms delay and 700
            // ms duration, so they arrive together with the icon's scale-down.
            binding.contentView.animateIn()
            binding.recyclerView.animateIn()
            binding.doneButton.animateIn()

            binding.iconView.apply {
                scaleX = 1.3f
                scaleY = 1.3f
                animate()
                    .scaleY(1f)
                    .scaleX(1f)
                    .setDuration(700)
                    .setStartDelay(500)
                    .start()
            }

            // Both texts fade from white to their final colours on the same 500 ms delay and 700
            // ms duration as the icon.
            binding.titleText.animateTextColor(resources.getColor(R.color.white), resources.getColor(R.color.colorTextDark))
            binding.subtitleText.animateTextColor(resources.getColor(R.color.white), resources.getColor(R.color.colorTextLight))
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            binding.doneButton.setOnClickListener(FragmentClick(this, 0))

            // The default of true means this branch runs when the preference has never been
            // stored, and hintText then shows the same label as doneButton.
            if (AppUtils.getBooleanPref(requireContext(), "FIRST_CALIBRATION", true)) {
                binding.hintText.text = binding.doneButton.text
                binding.hintText.setOnClickListener(FragmentClick(this, 1))
            }
            else {
                binding.hintText.setOnClickListener(FragmentClick(this, 2))
            }

            // Tied to viewLifecycleOwner, so updates stop when the view is destroyed even if the
            // fragment instance is kept.
            mainViewModel.calibratedSensors.observe(viewLifecycleOwner, ObserverWrapper(SensorCallback(this, 0), 7))

            viewModel.sensor.observe(viewLifecycleOwner, ObserverWrapper(SensorCallback(this, 1), 7))

           binding.recommendationView.setup(
                mainViewModel.algorithmType,
               Feature.SENSORS_CALIBRATION,
               CallbackAction(this, 10)
            )

            // A failed cast or ad binding is caught and printed, so the screen still shows without
            // the ad.
            try {
                (activity as MainActivity).bindNativeAd(viewLifecycleOwner, binding.adCardView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        /**
         * The start colour is set at once, so the text shows it during the 500 ms delay.
         * ArgbEvaluator blends each colour channel separately, so intermediate frames are real
         * colour mixes rather than averages of the packed ints.
         */
        fun TextView.animateTextColor(startColor: Int, endColor: Int) {
            setTextColor(startColor)

            ValueAnimator().apply {
                setIntValues(startColor, endColor)
                setEvaluator(ArgbEvaluator())
                addUpdateListener { setTextColor(it.animatedValue as Int) }
                setDuration(700)
                setStartDelay(500)
                start()
            }
        }


        companion object {
            // Slides the view up from below the screen
            fun View.animateIn() {
                // Alpha is left unchanged here, so the views stay fully visible while sliding in.
                translationY = 1000f
                animate()
                    .translationY(0f)
                    .setDuration(700)
                    .setStartDelay(500)
                    .withEndAction(UiRunnable(2))
                    .start()
            }
        }
}
