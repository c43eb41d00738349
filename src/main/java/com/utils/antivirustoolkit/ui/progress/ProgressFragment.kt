/*
 * Runs a timed progress screen for one scan type and then moves to that type's result screen.
 * onCreateView reads the type and flags from the arguments, publishes the matching feature name to
 * the activity-scoped MainViewModel and picks the animation. onViewCreated reveals the progress
 * layout, starts a background storage fetch for some types and builds a ProgressTimer from
 * getTimeout(). onResume and onPause start and cancel that timer, and each resume also shows the
 * next step text and replays the progress bar animation. navigateToNext moves on only while
 * progressFragment is still the current destination.
 */
package com.utils.antivirustoolkit.ui.progress

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.utils.antivirustoolkit.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.Fetch
import unnamed.HiltBaseFragment
import unnamed.AppUtils
import unnamed.MainViewModel
import unnamed.ProgressBinding
import unnamed.ProgressViewModel
import unnamed.ScanType
import unnamed.Feature
import unnamed.StorageStatsHelper
import unnamed.ProgressTimer

class ProgressFragment : HiltBaseFragment() {

    lateinit var binding: ProgressBinding
    lateinit var viewModel: ProgressViewModel
    lateinit var mainViewModel: MainViewModel
    private lateinit var type: ScanType
    private var timer: CountDownTimer? = null
    private var paused = false
    private var waitForAds = false
    private var openDashboard = false
    private var forceShowAd = false
    /**
     * Index of the next step text; it is never reset, so it keeps counting across pause and
     * resume.
     */
    private var stepIndex : Int = 0

    private fun showStepText() {
        // DEVICE_INFO, FILE_MANGER and ANTIVIRUS have no branch of their own and reach the
        // phone-info list through else.
        val stepTextsId = when(type) {
            ScanType.JUNK_SCAN -> R.array.progress_steps_junk_scan
            ScanType.JUNK_CLEANING -> R.array.progress_steps_junk_clean
            ScanType.SENSORS_CALIBRATION -> R.array.progress_steps_sensor_check
            ScanType.APP_MONITORING -> R.array.progress_steps_app_monitoring
            ScanType.DEVICE_MEMORY -> R.array.progress_steps_memory
            ScanType.BATTERY_INFO -> R.array.progress_steps_battery
            ScanType.WIFI_INFO->R.array.progress_steps_wifi
            else->R.array.progress_steps_phone_info
        }
        // Past the last step a random step text is shown
        binding.stepText.text = resources.getStringArray(stepTextsId).let { it.getOrNull(stepIndex) ?: it.random() }
        // Advanced after display, so the next resume shows the following entry.
        stepIndex++
    }

    private fun getTimeout(): Long {
        // waitForAds comes first, so a JUNK_SCAN started with waitForAds gets 20000 rather than
        // 15000.
        return when {
            waitForAds -> 20000
            type == ScanType.JUNK_SCAN -> 15000
            type == ScanType.JUNK_CLEANING -> 10000
            type == ScanType.DEVICE_INFO -> 10000
            type == ScanType.APP_MONITORING -> 10000
            type == ScanType.DEVICE_MEMORY -> 10000
            else -> 5000
        }
    }

    fun navigateToNext() {
        // The check keeps a late call from navigating again once this screen has been left,
        // because an action id that is not defined on the current destination makes navigate
        // throw.
        val destinationId: Int? = findNavController().currentDestination?.id
        if (destinationId == R.id.progressFragment) {
            // openDashboard overrides the type-specific destination.
            if (openDashboard) {
                findNavController().navigate(R.id.dashboardFragment)
                return
            }
            when (type) {
                ScanType.JUNK_CLEANING -> findNavController().navigate(R.id.action_progressFragment_to_junkSuccessFragment)
                ScanType.DEVICE_INFO -> findNavController().navigate(R.id.action_progressFragment_to_infoDeviceFragment)
                ScanType.SENSORS_CALIBRATION -> findNavController().navigate(R.id.sensorCalibrationFragment)
                ScanType.APP_MONITORING -> findNavController().navigate(R.id.action_progressFragment_to_appsMonitoringFragment)
                ScanType.DEVICE_MEMORY -> findNavController().navigate(R.id.action_progressFragment_to_infoMemoryFragment)
                ScanType.JUNK_SCAN -> findNavController().navigate(R.id.action_progressFragment_to_junkFragment)
                ScanType.FILE_MANGER -> findNavController().navigate(R.id.action_progressFragment_to_fileManagerFragment)
                ScanType.BATTERY_INFO -> findNavController().navigate(R.id.action_progressFragment_to_infoBatteryFragment)
                ScanType.WIFI_INFO->findNavController().navigate(R.id.action_progressFragment_to_infoWifiFragment)
                ScanType.ANTIVIRUS -> findNavController().navigate(R.id.antivirusFragment)
            }
        }
    }

    private fun useDarkStatusBarIcons() {
        // Dark status bar icons
        val decorView = requireActivity().window.decorView
        // OR keeps the decor view's existing flags and adds only the light status bar flag.
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    private fun startProgressAnimation() {
        // Runs again on every resume, so the bar always refills from 0 to 100 over 400 ms.
        ValueAnimator.ofInt(0, 100).apply {
            duration = 400
            addUpdateListener { animation -> binding.progressBar.progress = animation.animatedValue as Int }
            start()
        }
    }

    private fun animateShield(rootView: View) {

        val shieldContainer : View = rootView.findViewById(R.id.shieldContainer)
        // After an 800 ms delay the shield shrinks to 80% over 300 ms, and only then is the
        // progress layout shown and the ad layout hidden.
        shieldContainer.animate().scaleX(0.8f).scaleY(0.8f).setDuration(300L).withEndAction {
            binding.progressLayout.visibility = View.VISIBLE
            binding.adLayout.visibility = View.GONE
        }.setStartDelay(800L).start()
    }

    private fun animateContentIn() {
        binding.stepText.alpha = 0f
        // The step text starts 250 px lower and transparent, then slides up and fades in.
        binding.stepText.translationY = 250f
        binding.stepText.animate().translationY(0f).alpha(1f).setDuration(300L).setStartDelay(100L).withEndAction {  }.start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = ProgressBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this)[ProgressViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        // Set before the try so that a failure while parsing the arguments leaves a valid type.
        type = ScanType.DEVICE_INFO

        try {
            // valueOf throws on an unknown name; the catch then skips the three flag reads below,
            // which keep their false defaults.
            type = ScanType.valueOf(arguments?.getString("type", "DEVICE_INFO") ?: "DEVICE_INFO")
            waitForAds = arguments?.getBoolean("waitForAds", false) ?: false
            forceShowAd = arguments?.getBoolean("forceShowAd", false) ?: false
            openDashboard = arguments?.getBoolean("openDashboard", false) ?: false
        } catch (ex: Exception) {
            ex.printStackTrace()

        }

        try {
            // Both junk types report the same JUNK feature; on an exception the running feature is
            // cleared to null.
            mainViewModel.runningFeature.value = when (type) {
                ScanType.JUNK_CLEANING -> Feature.JUNK.toString()
                ScanType.JUNK_SCAN -> Feature.JUNK.toString()
                ScanType.DEVICE_INFO -> Feature.DEVICE_INFO.toString()
                ScanType.SENSORS_CALIBRATION -> Feature.SENSORS_CALIBRATION.toString()
                ScanType.APP_MONITORING -> Feature.APP_MONITORING.toString()
                ScanType.ANTIVIRUS -> Feature.ANTIVIRUS.toString()
                ScanType.DEVICE_MEMORY -> Feature.DEVICE_MEMORY.toString()
                ScanType.FILE_MANGER -> Feature.FILE_MANGER.toString()
                ScanType.BATTERY_INFO -> Feature.BATTERY_INFO.toString()
                ScanType.WIFI_INFO -> Feature.WIFI_INFO.toString()
            }
        } catch (ex: Exception) {
            mainViewModel.runningFeature.value = null
            ex.printStackTrace()

        }

        binding.apply {
            translationType = type
            lifecycleOwner = this@ProgressFragment
            AppUtils.setupSystemBars(requireActivity())
            // Top and bottom padding equal the status and navigation bar heights, keeping content
            // clear of the system bars.
            root.setPadding(0, AppUtils.getStatusBarHeight(requireActivity()), 0, AppUtils.getNavigationBarHeight(requireActivity()))
            animationView.setAnimation(
                when (type) {
                    ScanType.JUNK_CLEANING -> R.raw.trash
                    ScanType.DEVICE_INFO -> R.raw.phone
                    ScanType.APP_MONITORING -> R.raw.apps
                    ScanType.JUNK_SCAN -> R.raw.radar
                    ScanType.DEVICE_MEMORY -> R.raw.memory
                    ScanType.FILE_MANGER -> R.raw.file
                    ScanType.BATTERY_INFO -> R.raw.battery
                    ScanType.WIFI_INFO-> R.raw.wifi
                    else -> R.raw.phone
                }
            )
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        paused = true
        timer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        paused = false
        showStepText()
        animateContentIn()
        startProgressAnimation()
        // The timer is not restarted once the ViewModel marks the work as done, so returning to a
        // finished screen does not count down again.
        if (!viewModel.isDone) timer?.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        useDarkStatusBarIcons()
        // Only JUNK_SCAN delays showing the progress layout until the shield animation ends; every
        // other type shows it immediately.
        if (type == ScanType.JUNK_SCAN) animateShield(view)
        else {
            binding.progressLayout.visibility = View.VISIBLE
            binding.adLayout.visibility = View.GONE
        }

        // DEVICE_INFO always fetches storage stats, while DEVICE_MEMORY fetches them only when the
        // flow is not heading to the dashboard; the work runs on the IO dispatcher.
        if ((!openDashboard && type == ScanType.DEVICE_MEMORY) || type == ScanType.DEVICE_INFO) {
            val storageHelper = StorageStatsHelper(requireActivity())
            CoroutineScope(Dispatchers.IO).launch(block = Fetch(this, storageHelper, null, 4))
        }

        // A mutable tick counter starting at 0, handed to ProgressTimer.
        val tickCount = Ref.IntRef()
        // Built here but started in onResume, which runs after onViewCreated; the tick interval is
        // one hundredth of the timeout, e.g. 15000 and 150 for a JUNK_SCAN without waitForAds.
        timer = ProgressTimer(tickCount, this, getTimeout(), getTimeout() / 100)

    }

}
