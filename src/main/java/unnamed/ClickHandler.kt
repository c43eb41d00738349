package unnamed

import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.biometric.auth.AuthPromptHost
import androidx.biometric.auth.Class2BiometricAuthPrompt
import androidx.navigation.fragment.findNavController
import com.inmobi.media.Ao
import com.inmobi.media.Bo
import com.mbridge.msdk.config.dynamic.baseview.ComponentButton
import com.mbridge.msdk.config.dynamic.baseview.ComponentFrameLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView
import com.simplemobiletools.commons.views.BiometricIdTab
import com.simplemobiletools.commons.views.FingerprintTab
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

/**
 * One listener serves many screens. The kind picks the branch and fixes the type target must have;
 * a wrong type makes the cast throw ClassCastException.
 */
class ClickHandler(
    val target: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Throws if the fragment is detached or hosted by an activity other than
                // MainActivity.
                val frag = target as AboutDataSettingsFragment
                (frag.activity as MainActivity).onBackPressed()
            }
            1 -> {
                val frag = target as AntivirusProgressFragment
                // Flags the session as cancelled before leaving. This is skipped when no scan
                // client is set.
                frag.scanClient?.let { (it.value as ApiClient).cancelled = true }
                if (frag.viewModel.isScanning) {
                    frag.viewModel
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
            3 -> {
                Ao.a(target as Bo, view)
            }
            4 -> {
                val activity = target as ClosableActivity
                Assertions2.prepareFinish(activity)
                activity.finish()
            }
            5 -> {
                val tab = target as BiometricIdTab
                // Does nothing when the prompt host has no activity attached.
                val ctx = tab.biometricPromptHost.activity ?: return
                val listener = tab.hashListener
                val callback: (String, Int) -> Unit = listener::receivedHash
                val title = ctx.getText(R.string.authenticate)
                val subtitle = ctx.getText(R.string.cancel)
                // The builder takes a title, then a subtitle. The cancel string fills the subtitle
                // slot.
                val prompt = Class2BiometricAuthPrompt.Builder(title, subtitle).build()
                val host = AuthPromptHost(ctx)
                val cb = AuthCallback(callback, ctx)
                prompt.startAuthentication(host, cb)
            }
            // Branches 6 to 11 differ only in the fragment type.
            6 -> {
                val frag = target as CalibrationAccelerometerFragment
                val vm = frag.viewModel
                // Nothing is posted while no sensor is selected. Each click posts a new
                // CalibrationEvent wrapping the current sensor.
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
                // A null or empty queue leaves the screen as it is. The head of the queue picks
                // the next calibration screen.
                val first = vm.featureState.value?.firstOrNull() ?: return
                val nav = frag.findNavController()
                val dest = nav.currentDestination
                // Guards against repeated clicks. After the first navigate the current destination
                // changes, and navigating by an action id the new destination lacks would throw.
                if (dest?.id != R.id.calibrationSuccessFragment) return
                // valueOf throws IllegalArgumentException when the stored name matches no
                // SensorType constant. Constants without a case are ignored.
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
            13 -> {
                // Branches 13 to 24 pass the click to each component's static handler together
                // with the clicked view.
                ComponentButton.a(target as ComponentButton, view)
            }
            14 -> {
                ComponentFrameLayout.a(target as ComponentFrameLayout, view)
            }
            15 -> {
                ComponentGridView.a(target as ComponentGridView, view)
            }
            16 -> {
                ComponentHorizontalScrollView.a(target as ComponentHorizontalScrollView, view)
            }
            17 -> {
                ComponentImageView.a(target as ComponentImageView, view)
            }
            18 -> {
                ComponentInduceClickView.a(target as ComponentInduceClickView, view)
            }
            19 -> {
                ComponentLinearLayout.a(target as ComponentLinearLayout, view)
            }
            20 -> {
                ComponentListView.a(target as ComponentListView, view)
            }
            21 -> {
                ComponentRelativeLayout.a(target as ComponentRelativeLayout, view)
            }
            22 -> {
                ComponentScrollView.a(target as ComponentScrollView, view)
            }
            23 -> {
                ComponentTextView.a(target as ComponentTextView, view)
            }
            24 -> {
                ComponentWebView.a(target as ComponentWebView, view)
            }
            25 -> {
                val frag = target as FileManagerFragment
                val back = frag.findNavController().previousBackStackEntry
                // The pop is tried only when the dashboard lies directly beneath. If anything else
                // is beneath, or popBackStack returns false, it navigates to the dashboard
                // instead.
                if (back?.destination?.id == R.id.dashboardFragment && frag.findNavController().popBackStack()) return
                (frag.activity as MainActivity).navigateToDashboard()
            }
            26 -> {
                (target as ClickCallback).onClick()
            }
            27 -> {
                val tab = target as FingerprintTab
                // Opens the system Settings screen through the tab's own context.
                val intent = Intent(Settings.ACTION_SETTINGS)
                tab.context.startActivity(intent)
            }
            28 -> {
                val frag = target as InfoMemoryFragment
                // Same back handling as branch 25: pop to the dashboard if possible, otherwise
                // navigate there.
                val back = frag.findNavController().previousBackStackEntry
                if (back?.destination?.id == R.id.dashboardFragment && frag.findNavController().popBackStack()) return
                (frag.activity as MainActivity).navigateToDashboard()
            }
            else -> {
                // Every kind not matched above, including negatives, is treated as IntroFragment.
                val frag = target as IntroFragment
                // Written before the interstitial, so the flag is cleared even if the dismiss
                // callback never runs.
                AppUtils.putBooleanPref(frag.requireContext(), "FIRST_START", false)
                frag.mainViewModel.adProvider?.showInterstitial(frag.requireActivity()) {
                    frag.proceedToNext()
                } ?: frag.proceedToNext()
            }
        }
    }
}
