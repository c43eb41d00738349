/*
 * Routes click events from many fragments through one View.OnClickListener, choosing the behaviour
 * by an integer kind code. Each branch casts target to the fragment type that belongs to that
 * code, so a target of any other type throws ClassCastException. The branches cover back
 * navigation, cancelling a scan and then showing an interstitial, firing a calibration event for
 * the current sensor, moving to the next pending calibration, and returning to the dashboard. Any
 * code that is not listed falls to the intro behaviour.
 */
package unnamed

import android.view.View
import androidx.navigation.fragment.findNavController
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.file_manager.FileManagerFragment
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.about.AboutDataSettingsFragment
import com.utils.antivirustoolkit.ui.antivirus.progress.AntivirusProgressFragment
import com.utils.antivirustoolkit.ui.antivirus.result.AntivirusResultFragment
import com.utils.antivirustoolkit.ui.info_memory.InfoMemoryFragment
import com.utils.antivirustoolkit.ui.intro.IntroFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.accelerometer.CalibrationAccelerometerFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.compass.CalibrationCompassFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.gyroscope.CalibrationGyroscopeFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.light.CalibrationLightFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.proximity.CalibrationProxomityFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.step.CalibrationStepFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.success.CalibrationSuccessFragment

class ClickHandler(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The back press is forwarded to the host activity, which must be a MainActivity.
                val frag = target as AboutDataSettingsFragment
                (frag.activity as MainActivity).onBackPressed()
            }
            1 -> {
                val frag = target as AntivirusProgressFragment
                // Cancellation is marked on the ApiClient held by scanClient; with no scanClient,
                // only the scanning flag below changes.
                frag.scanClient?.let { (it.value as ApiClient).cancelled = true }
                if (frag.viewModel.isScanning) {
                    frag.viewModel.isScanning = false
                }
                // The elvis branch runs when this call yields null, for example with no
                // ad loader. Otherwise navigation waits for the interstitial callback.
                frag.mainViewModel.adProvider?.showInterstitial(frag.requireActivity()) {
                    frag.findNavController().navigate(R.id.antivirusFragment)
                } ?: frag.findNavController().navigate(R.id.antivirusFragment)
            }
            2 -> {
                val frag = target as AntivirusResultFragment
                frag.findNavController().navigate(R.id.action_antivirusResultFragment_to_dashboardFragment)
            }
            // Kinds 6 to 11 work the same way: if the sensor LiveData holds a value, it is wrapped
            // in a CalibrationEvent; a null sensor means the click does nothing.
            6 -> {
                val frag = target as CalibrationAccelerometerFragment
                val vm = frag.viewModel
                val sensor = vm.sensor.value
                sensor?.let { vm.calibrationEvent.value = CalibrationEvent(it) }
            }
            7 -> {
                val frag = target as CalibrationCompassFragment
                val vm = frag.viewModel
                val sensor = vm.sensor.value
                sensor?.let { vm.calibrationEvent.value = CalibrationEvent(it) }
            }
            8 -> {
                val frag = target as CalibrationGyroscopeFragment
                val vm = frag.viewModel
                val sensor = vm.sensor.value
                sensor?.let { vm.calibrationEvent.value = CalibrationEvent(it) }
            }
            9 -> {
                val frag = target as CalibrationLightFragment
                val vm = frag.viewModel
                val sensor = vm.sensor.value
                sensor?.let { vm.calibrationEvent.value = CalibrationEvent(it) }
            }
            10 -> {
                val frag = target as CalibrationProxomityFragment
                val vm = frag.viewModel
                val sensor = vm.sensor.value
                sensor?.let { vm.calibrationEvent.value = CalibrationEvent(it) }
            }
            11 -> {
                val frag = target as CalibrationStepFragment
                val vm = frag.viewModel
                val sensor = vm.sensor.value
                sensor?.let { vm.calibrationEvent.value = CalibrationEvent(it) }
            }
            12 -> {
                val frag = target as CalibrationSuccessFragment
                val vm = frag.mainViewModel
                // The first pending sensor decides the next screen; a null or empty list ends the
                // click with no navigation.
                val first = vm.pendingSensors.value?.firstOrNull() ?: return
                val nav = frag.findNavController()
                val dest = nav.currentDestination
                // After the first navigate the current destination changes, so a quick second tap
                // returns here and does not navigate twice.
                if (dest?.id != R.id.calibrationSuccessFragment) return
                // valueOf throws IllegalArgumentException if the stored name matches no SensorType
                // constant; constants with no action of their own fall to the empty else.
                when (SensorType.valueOf(first.sensor)) {
                    SensorType.ACCELEROMETER -> nav.navigate(R.id.action_calibrationSuccessFragment_to_calibrationAccelerometerFragment)
                    SensorType.GYROSCOPE -> nav.navigate(R.id.action_calibrationSuccessFragment_to_calibrationGyroscopeFragment)
                    SensorType.COMPASS -> nav.navigate(R.id.action_calibrationSuccessFragment_to_calibrationCompassFragment)
                    SensorType.LIGHT -> nav.navigate(R.id.action_calibrationSuccessFragment_to_calibartionLightFragment)
                    SensorType.PROXIMITY -> nav.navigate(R.id.action_calibrationSuccessFragment_to_calibrationProxomityFragment)
                    SensorType.TOUCHSCREEN -> nav.navigate(R.id.action_calibrationSuccessFragment_to_calibrationTouchScreenFragment)
                    SensorType.PIXEL -> nav.navigate(R.id.action_calibrationSuccessFragment_to_calibrationPixelFragment)
                    SensorType.STEP -> nav.navigate(R.id.action_calibrationSuccessFragment_to_calibrationStepFragment)
                    else -> {}
                }
            }
            25 -> {
                val frag = target as FileManagerFragment
                val back = frag.findNavController().previousBackStackEntry
                // popBackStack is only called when the entry directly below is the dashboard,
                // because && short-circuits; if that entry is missing or the pop fails, the
                // activity navigates to the dashboard.
                if (back?.destination?.id == R.id.dashboardFragment && frag.findNavController().popBackStack()) return
                (frag.activity as MainActivity).navigateToDashboard()
            }
            28 -> {
                val frag = target as InfoMemoryFragment
                val back = frag.findNavController().previousBackStackEntry
                // This applies the same rule as kind 25: go back to the dashboard by popping if
                // possible, and otherwise by calling navigateToDashboard.
                if (back?.destination?.id == R.id.dashboardFragment && frag.findNavController().popBackStack()) return
                (frag.activity as MainActivity).navigateToDashboard()
            }
            else -> {
                // Every code not matched above, for example 3, 4 or 5, lands here and must carry
                // an IntroFragment.
                val frag = target as IntroFragment
                // The first-start flag is saved before any ad, so it is stored whether or not an
                // interstitial is shown.
                AppUtils.putBooleanPref(frag.requireContext(), "FIRST_START", false)
                // This uses the same elvis pattern as kind 1: proceedToNext runs either after the
                // ad closes or at once when there is no ad provider.
                frag.mainViewModel.adProvider?.showInterstitial(frag.requireActivity()) {
                    frag.proceedToNext()
                } ?: frag.proceedToNext()
            }
        }
    }
}
