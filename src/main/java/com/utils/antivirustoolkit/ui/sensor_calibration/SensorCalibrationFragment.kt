/*
 * Lists the device sensors and starts their calibration screens. The fragment takes its own
 * CalibrationViewModel for the sensor list and the activity-wide MainViewModel for the calibration
 * queue. startCalibration and navigateToCalibration fill pendingSensors and reset
 * calibratedSensors before navigating, so the calibration screens read the queue from the shared
 * model. The destination is chosen from the sensor's type, and only while this screen is still
 * current.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.models.SensorModel
import unnamed.BaseFragment
import unnamed.CalibrationViewModel
import unnamed.CallbackDispatcher
import unnamed.FragmentSensorCalibrationBinding
import unnamed.MainViewModel
import unnamed.ObserverWrapper
import unnamed.AppUtils
import unnamed.SensorAdapter
import unnamed.SensorCalibrationListener
import unnamed.SensorType
import unnamed.makeRecommendationHintDialog

class SensorCalibrationFragment : BaseFragment(), SensorCalibrationListener {

    lateinit var viewModel: CalibrationViewModel
    lateinit var mainViewModel: MainViewModel
    lateinit var binding: FragmentSensorCalibrationBinding
    var adapter: SensorAdapter? = null
    var forceCalibrate = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_sensor_calibration, container, false
        )

        viewModel = ViewModelProvider(this)[CalibrationViewModel::class.java]
        // Scoped to the activity so the queue outlives this fragment once navigation moves on to
        // the calibration screens.
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]

        binding.lifecycleOwner = this

        // False when there are no arguments or the key is missing.
        forceCalibrate = arguments?.getBoolean("forceCalibrate", false) == true

        AppUtils.setupSystemBars(requireActivity())
        binding.root.setPadding(
            0,
            AppUtils.getStatusBarHeight(requireActivity()),
            0,
            AppUtils.getNavigationBarHeight(requireActivity())
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val showRecommendations = AppUtils.getBooleanPref(requireContext(), "FIRST_CALIBRATION", true)
        // The label and the action button are shown in turn: while FIRST_CALIBRATION is unset or
        // true the button shows and the label hides, and once it is false the reverse holds.
        binding.recommendationsLabel.visibility = if (showRecommendations) View.GONE else View.VISIBLE
        binding.actionButton.visibility = if (AppUtils.getBooleanPref(requireContext(), "FIRST_CALIBRATION", true))
            View.VISIBLE else View.GONE

        // The list, and the calibration when it is forced, come with the sensors.
        viewModel.sensors.observe(viewLifecycleOwner, ObserverWrapper(CallbackDispatcher(this, 24)))
        // The skip button and the action button both start the same flow.
        binding.skipButton.setOnClickListener {
            startCalibration()
        }
        binding.recommendationsLabel.setOnClickListener {
            makeRecommendationHintDialog(requireContext()).show() }
        binding.actionButton.setOnClickListener {
            startCalibration() }
    }

    /** Queues the sensors that need calibration (all, when none does) and opens the first. */
    private fun startCalibration() {
        // Does nothing while the sensor list has not been loaded yet.
        val sensors = viewModel.sensors.value ?: return
        // A null isOk counts as needing calibration: [A ok, B null, C false] queues [B, C], while
        // all ok queues all three.
        val pending = sensors.filter { it.isOk != true }.ifEmpty { sensors }
        mainViewModel.pendingSensors.value = ArrayList(pending)
        mainViewModel.calibratedSensors.value = ArrayList()
        // With no sensors at all, the queue is set but no screen opens.
        pending.firstOrNull()?.let { navigateToCalibration(it) }
    }

    override fun navigateToCalibration(item: SensorModel) {
        // Navigation happens only from this destination, since the action ids belong to it; a
        // second tap after leaving is ignored.
        if (findNavController().currentDestination?.id == R.id.sensorCalibrationFragment) {
            // A sensor tapped in the list is calibrated on its own.
            if (mainViewModel.pendingSensors.value?.firstOrNull()?.sensor != item.sensor) {
                mainViewModel.pendingSensors.value = arrayListOf(item)
                mainViewModel.calibratedSensors.value = ArrayList()
            }
            // valueOf throws IllegalArgumentException for a sensor string that names no
            // SensorType.
            when (SensorType.valueOf(item.sensor)) {
                SensorType.ACCELEROMETER -> findNavController().navigate(R.id.action_sensorCalibrationFragment_to_calibrationAccelerometerFragment)
                SensorType.GYROSCOPE -> findNavController().navigate(R.id.action_sensorCalibrationFragment_to_calibrationGyroscopeFragment)
                SensorType.COMPASS -> findNavController().navigate(R.id.action_sensorCalibrationFragment_to_calibrationCompassFragment)
                SensorType.LIGHT -> findNavController().navigate(R.id.action_sensorCalibrationFragment_to_calibartionLightFragment)
                SensorType.PROXIMITY -> findNavController().navigate(R.id.action_sensorCalibrationFragment_to_calibrationProxomityFragment)
                SensorType.TOUCHSCREEN -> findNavController().navigate(R.id.action_sensorCalibrationFragment_to_calibrationTouchScreenFragment)
                SensorType.PIXEL -> findNavController().navigate(R.id.action_sensorCalibrationFragment_to_calibrationPixelFragment)
                SensorType.STEP -> findNavController().navigate(R.id.action_sensorCalibrationFragment_to_calibrationStepFragment)
            }
        }
    }
}
