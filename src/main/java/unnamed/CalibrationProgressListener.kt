/*
 * Drives the light-sensor calibration screen through CalibrationCallback. onProgress animates the
 * fragment's header progress bar to the reported value over 300 ms and plays ProgressFeedback, and
 * startCalibration launches fetchLightSensorData in the view model's scope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.utils.antivirustoolkit.ui.sensor_calibration.light.CalibrationLightFragment
import kotlinx.coroutines.launch

class CalibrationProgressListener(
    private val fragment: CalibrationLightFragment,
    private val mode: Int
) : CalibrationCallback {

    override fun onProgress(value: Int) {
        when (mode) {
            0 -> {
                fragment.binding.calibrationHeader.progressBar.setProgressWithAnimation(value.toFloat(), 300L)
                ProgressFeedback.play(
                    fragment.requireContext()
                )
            }

            else -> {
                fragment.binding.calibrationHeader.progressBar.setProgressWithAnimation(
                    value.toFloat(), 300L
                )
                ProgressFeedback.play(
                    fragment.requireContext()
                )
            }
        }
    }

    override fun startCalibration() {
        val viewModel = fragment.viewModel
        // The coroutine is tied to viewModelScope, so the fetch is cancelled when the view model
        // is cleared, not when the fragment goes away.
        viewModel.viewModelScope.launch {
            viewModel.fetchLightSensorData()
        }
    }
}
