/*
 * Drives a full-screen colour-cycle calibration screen. A ColorCycleTimer is built from the
 * rainbow colour array and started with the view. It is cancelled on pause and restarted on
 * resume. Three buttons get PixelClickListener instances with indexes 2, 1 and 0, and the view
 * model's result is observed with code 14. navigateToSuccess picks the success screen from the
 * activity-scoped pendingSensors.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration.pixel_screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.utils.antivirustoolkit.R

import unnamed.BaseFragment
import unnamed.CallbackDispatcher2
import unnamed.ColorCycleTimer
import unnamed.CalibrationPixelScreenBinding
import unnamed.MainViewModel
import unnamed.ObserverWrapper
import unnamed.PixelClickListener
import unnamed.PixelViewModel

/**
 * Cycles rainbow colours through a timer and leads on through the calibration chain once the view
 * model emits a result.
 */
class CalibrationPixelFragment : BaseFragment() {
    lateinit var viewModel: PixelViewModel
    lateinit var mainViewModel: MainViewModel
    lateinit var binding: CalibrationPixelScreenBinding
    /**
     * Both colours stay 0 until onViewCreated resolves them from resources.
     */
    var blackColor: Int = 0
    var whiteColor: Int = 0
    /**
     * Null before onViewCreated, so the safe calls in onResume and onPause do nothing until then.
     */
    var timer: ColorCycleTimer? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calibration_pixel_screen, container, false)
        viewModel = ViewModelProvider(this)[PixelViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        binding.lifecycleOwner = this

        val decorView = requireActivity().window.decorView
        // OR keeps the existing flags and adds only light-status-bar mode, so status bar icons are
        // drawn in a dark colour.
        decorView.systemUiVisibility =
            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        blackColor = ContextCompat.getColor(requireContext(), R.color.black)
        whiteColor = ContextCompat.getColor(requireContext(), R.color.white)
        // The timer is started here, and onResume then cancels and starts it again right away on
        // first display.
        timer = ColorCycleTimer(
            this,
            resources.getIntArray(R.array.rainbow)
        ).also { it.start() }
        binding.thirdButton.setOnClickListener(PixelClickListener(this, 0))

        binding.secondButton.setOnClickListener(PixelClickListener(this, 1))
        binding.firstButton.setOnClickListener(PixelClickListener(this, 2))

        viewModel
            .resultLiveData
            .observe(viewLifecycleOwner, ObserverWrapper(CallbackDispatcher2(this, 14)))
    }

    fun navigateToSuccess() {
        try {
            // A non-null, empty pendingSensors means this was the last feature.
            if (mainViewModel.pendingSensors.value?.isEmpty() == true)
                findNavController().navigate(R.id.successLastFragment)
            else
                findNavController().navigate(R.id.calibrationSuccessFragment)
        } catch (e: Exception) {
            // A failed navigation is only printed, so the screen stays where it is.
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        // Cancelling first means a resume never starts the timer while it is still running.
        timer?.cancel()
        timer?.start()
    }

    override fun onPause() {
        super.onPause()
        timer?.cancel()
    }
}
