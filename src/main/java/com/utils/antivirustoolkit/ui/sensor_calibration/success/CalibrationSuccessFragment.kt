package com.utils.antivirustoolkit.ui.sensor_calibration.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.models.SensorModel
import com.utils.antivirustoolkit.ui.MainActivity
import unnamed.BaseFragment
import unnamed.BatteryUpdateTask
import unnamed.CalibrationSuccessBinding
import unnamed.CalibrationSuccessViewModel
import unnamed.ClickHandler
import unnamed.MainViewModel
import unnamed.AppUtils
import unnamed.SensorType
import unnamed.UiRunnable

class CalibrationSuccessFragment: BaseFragment() {
    lateinit var binding: CalibrationSuccessBinding
    lateinit var viewModel: CalibrationSuccessViewModel
    lateinit var mainViewModel: MainViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calibration_success, container, false)
        viewModel = ViewModelProvider(this)[CalibrationSuccessViewModel::class.java]
        // Scoped to the activity, so calibratedSensors and pendingSensors are shared with the other
        // screens, while viewModel lives only as long as this fragment.
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]

        // Sensor with the latest lastFixed value, or the accelerometer when there is no data
        mainViewModel.calibratedSensors.value?.maxByOrNull { it.lastFixed ?: 0L }.also {
            // A null lastFixed counts as 0, so a sensor that was never fixed ranks lowest. The
            // default is used when calibratedSensors holds no value.
            viewModel.bestSensor.value = it ?: SensorModel(SensorType.ACCELEROMETER.name, true, 0L, 0L)
        }

        // also runs even when value is null, and firstOrNull gives null on an empty list, so the
        // default covers both cases.
        mainViewModel.pendingSensors.value?.firstOrNull().also {
            viewModel.firstSensor.value = it ?: SensorModel(SensorType.ACCELEROMETER.name, true, 0L, 0L)
        }

        binding.lifecycleOwner = this
        binding.viewModel = viewModel


        AppUtils.setupSystemBars(requireActivity())
        // Full-screen content draws under the system bars, and this padding keeps it clear of
        // both.
        binding.root.setPadding(0, AppUtils.getStatusBarHeight(requireActivity()), 0, AppUtils.getNavigationBarHeight(requireActivity()))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionButton.setOnClickListener(ClickHandler(this, 12))

        binding.iconView.apply {
            scaleX = 1.5f
            scaleY = 1.5f

            animate()
                .scaleY(1f)
                .scaleX(1f)
                .setDuration(700)
                .setStartDelay(500)
                .withEndAction(BatteryUpdateTask(this@CalibrationSuccessFragment, 18))
                .start()
        }

        // These start after 1000 ms, when the icon animation (500 ms delay plus 700 ms) is nearly
        // done.
        binding.contentLayout.animateIn()
        binding.actionButton.animateIn()
        // If the host is not MainActivity or the ad bind throws, the error is only logged and the
        // screen still shows.
        try {
            (activity as MainActivity).bindNativeAd(viewLifecycleOwner, binding.adCardView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    companion object {
        // Slides the view up from below the screen while fading it in
        fun View.animateIn() {
            alpha = 0f
            translationY = 1000f
            animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(700)
                .setStartDelay(1000)
                .withEndAction(UiRunnable(2))
                .start()
        }
    }
}
