package com.utils.antivirustoolkit.ui.sensor_calibration.compass

import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.utils.antivirustoolkit.R
import unnamed.AppUtils
import unnamed.BaseFragment
import unnamed.CallbackDispatcher2
import unnamed.CompassFragmentBinding
import unnamed.CompassSensorListener
import unnamed.CompassViewModel
import unnamed.Converters
import unnamed.MainViewModel
import unnamed.ObserverWrapper

class CalibrationCompassFragment : BaseFragment() {

    lateinit var viewModel: CompassViewModel
    lateinit var mainViewModel: MainViewModel
    private lateinit var binding: CompassFragmentBinding
    /**
     * Holds the last status from the sensor callback. The action button grades whatever value is
     * stored at the moment of the tap.
     */
    private var statusCode = 0

    /**
     * Goes to successLastFragment only when pendingSensors holds an empty collection. A null
     * pendingSensors fails the == true test, so it leads to calibrationSuccessFragment.
     */
    fun navigateToResult() {
        try {
            if (mainViewModel.pendingSensors.value?.isEmpty() == true) {
                findNavController().navigate(R.id.successLastFragment)
            } else {
                findNavController().navigate(R.id.calibrationSuccessFragment)
            }
        } catch (e: Exception) {
            // Two taps store two results, and each leads here. A navigate that throws, for example
            // because the destination has already changed, is logged instead of crashing.
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calibration_compass, container, false)
        viewModel = ViewModelProvider(this)[CompassViewModel::class.java]
        // Activity-scoped so pendingSensors is shared with other screens, while viewModel above is
        // scoped to this fragment.
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        binding.lifecycleOwner = this

        // Apply window flags and pad the root by the system bar heights
        AppUtils.setupSystemBars(requireActivity())
        binding.root.setPadding(0, AppUtils.getStatusBarHeight(requireActivity()), 0, AppUtils.getNavigationBarHeight(requireActivity()))

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Registration is repeated on every resume because onStop removes it. On first display
        // this follows the registration already made in onViewCreated.
        Converters.sensorListener?.run {
            sensorManager.run {
                // Main sensor
                primarySensor?.let { sensor ->
                    registerListener(Converters.sensorListener, sensor, SensorManager.SENSOR_DELAY_UI)
                }
                // Secondary sensor
                secondarySensor?.let { sensor ->
                    registerListener(Converters.sensorListener, sensor, SensorManager.SENSOR_DELAY_UI)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Unregistering with only the listener removes it from both the primary and the secondary
        // sensor.
        Converters.sensorListener?.run {
            // Remove registered sensor
            sensorManager.unregisterListener(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize compass sensor manager
        Converters.sensorListener = CompassSensorListener(requireContext()) { status, degrees ->
            Converters.callback?.invoke(status, degrees)
        }

        // The listener calls through Converters.callback rather than a fixed lambda. Readings that
        // arrive before this assignment are dropped, and a later assignment replaces the handler
        // without rebuilding the listener.
        Converters.callback = { status, degrees ->
            statusCode = status
            binding.run {
                viewModel.updateDirection(status, degrees)
            }
        }

        Converters.sensorListener?.run {
            sensorManager.run {
                // Main sensor
                primarySensor?.let { sensor ->
                    registerListener(Converters.sensorListener, sensor, SensorManager.SENSOR_DELAY_UI)
                }
                // Secondary sensor
                secondarySensor?.let { sensor ->
                    registerListener(Converters.sensorListener, sensor, SensorManager.SENSOR_DELAY_UI)
                }
            }
        }

        binding.actionButton.setOnClickListener {
            // Only E records a pass; every other listed direction, UNKNOWN included, records a
            // failure, and the stored result then leads on. A status that matches none of these
            // constants does nothing.
            when (statusCode) {
                CompassSensorListener.UNKNOWN -> {
                    viewModel.updateStatus(false)
                }
                CompassSensorListener.N -> {
                    viewModel.updateStatus(false)
                }
                CompassSensorListener.S -> {
                    viewModel.updateStatus(false)
                }
                CompassSensorListener.E -> {
                    viewModel.updateStatus(true)
                }
                CompassSensorListener.W -> {
                    viewModel.updateStatus(false)
                }
                CompassSensorListener.NE -> {
                    viewModel.updateStatus(false)
                }
                CompassSensorListener.NW -> {
                    viewModel.updateStatus(false)
                }
                CompassSensorListener.SE -> {
                    viewModel.updateStatus(false)
                }
                CompassSensorListener.SW -> {
                    viewModel.updateStatus(false)
                }
            }
        }
        // The stored result, passed or failed, leads on through the calibration chain.
        viewModel.resultLiveData.observe(viewLifecycleOwner, ObserverWrapper(CallbackDispatcher2(this, 8)))
    }
}
