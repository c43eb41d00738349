package com.utils.antivirustoolkit.ui.sensor_calibration.touch_screen

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.utils.antivirustoolkit.R

import unnamed.BaseFragment
import unnamed.CallbackDispatcher2
import unnamed.CalibrationTouchScreenBinding
import unnamed.MainViewModel
import unnamed.ObserverWrapper
import unnamed.TouchViewModel

class CalibrationTouchScreenFragment : BaseFragment() {
    lateinit var binding: CalibrationTouchScreenBinding
    lateinit var viewModel: TouchViewModel
    lateinit var mainViewModel: MainViewModel

    /**
     * An empty pendingSensors list goes to the last success screen. Any other value, including null,
     * goes to calibrationSuccessFragment.
     */
    fun navigateToResult() {
        try {
            val pending = mainViewModel.pendingSensors.value
            if (pending?.isEmpty() == true) findNavController().navigate(R.id.successLastFragment)
            else findNavController().navigate(R.id.calibrationSuccessFragment)

        } catch (e: Exception) {
            // A navigation failure is only printed, so the user stays on this screen.
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_calibration_touch_screen, container, false)
        viewModel = ViewModelProvider(this).get(TouchViewModel::class.java)
        // Scoped to the activity, so pendingSensors is shared with other screens. The test view
        // model belongs to this fragment only.
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        val window = requireActivity().window
        // OR keeps the existing UI flags and only adds dark status-bar icons.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.resetButton.setOnClickListener {
            viewModel.resetTest()
        }
        binding.leftFingerButton.setOnClickListener {
            viewModel.leftFinger()
        }
        // 64 dp converted to pixels with the system density, e.g. 2.75 × 64 = 176 px. toInt()
        // drops any fraction.
        binding.touchView.setStrokeWidth((64f * Resources.getSystem().displayMetrics.density).toInt())
        // A touch on the view is handled the same as a tap on leftFingerButton.
        binding.touchView.setListener {
            viewModel.leftFinger()
        }
        binding.acceptButton.setOnClickListener {
            viewModel.resultAccept()
        }
        // Bound to the view lifecycle, so events stop after the view is destroyed. The stored
        // result leads on through the calibration chain.
        viewModel.events.observe(viewLifecycleOwner, ObserverWrapper(CallbackDispatcher2(this, 20)))

    }





}
