/*
 * Runs the step calibration screen with the step-detector sensor, a left or right guide video and
 * the shared CalibrationState and SensorController objects. On Android Q and later,
 * startCalibration first needs the ACTIVITY_RECOGNITION permission. It then resets the counters
 * and registers SensorController as the sensor listener on a new background HandlerThread. When a
 * detection is reported, the callback records success in the activity-scoped MainViewModel,
 * advances stepIndex and updates the status in StepViewModel. onResume resets the counters and
 * restarts the controller, while onStop unregisters the sensor.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration.step

import android.Manifest
import android.content.ContentResolver
import android.content.pm.PackageManager
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController

import com.utils.antivirustoolkit.R

import unnamed.AppUtils
import unnamed.CalibrationCallback
import unnamed.CalibrationController
import unnamed.CallbackDispatcher2
import unnamed.CalibrationState
import unnamed.ClickState
import unnamed.CompositeLoader
import unnamed.FeatureState
import unnamed.FragmentCalibrationStepBinding
import unnamed.InjectableFragment
import unnamed.MainViewModel
import unnamed.ObserverWrapper
import unnamed.SensorController
import unnamed.StepViewModel

class CalibrationStepFragment : InjectableFragment() {

    lateinit var viewModel: StepViewModel
    lateinit var mainViewModel: MainViewModel
    lateinit var binding: FragmentCalibrationStepBinding
    /**
     * Created on the first playGuideVideo call and rebuilt once released, so callers that may run
     * first guard with isInitialized.
     */
    lateinit var player: ExoPlayer
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_calibration_step,
            container,
            false
        )
        viewModel = ViewModelProvider(this)[StepViewModel::class.java]
        // The activity-scoped view model carries feature state and pendingSensors across the
        // calibration screens.
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        binding.lifecycleOwner = this
        AppUtils.setupSystemBars(requireActivity())
        binding.root.setPadding(
            0,
            AppUtils.getStatusBarHeight(requireActivity()),
            0,
            AppUtils.getNavigationBarHeight(requireActivity())
        )
        return binding.root
    }


    override fun onPause() {
        super.onPause()
        if (::player.isInitialized) {
            player.stop()
        }
    }

    override fun onResume() {
        super.onResume()
        // A resume always shows the left clip (R.raw.left), whichever clip was playing before the
        // pause.
        playGuideVideo(false)
        // Counters are zeroed on every resume, so a step count interrupted by leaving the screen
        // starts over.
        CalibrationState.stepIndex = 0
        CalibrationState.sampleCount = 0
        // The mode must be set before start so the controller runs in the mode held by
        // CalibrationState.
        SensorController.instance.setMode(CalibrationState.mode)
        SensorController.instance.start()
    }

    override fun onStop() {
        super.onStop()
        // Any exception from unregister is printed instead of crashing the stop.
        try {
            SensorController.instance.unregister()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing once the fragment is detached. This check also ends the retry loop below after
     * the user leaves the screen.
     */
    fun startCalibration() {
        if (activity != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Without the grant, this requests the permission and re-runs startCalibration
                // 5000 ms later on the current looper. Each retry repeats the check, so the method
                // polls every 5 s until the permission is granted.
                if (ContextCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.ACTIVITY_RECOGNITION
                    ) !=
                    PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        requireActivity(),
                        arrayOf(Manifest.permission.ACTIVITY_RECOGNITION),
                        1234
                    )
                    // Try again once the user had time to answer the permission dialog
                    Handler(Looper.myLooper()!!).postDelayed({
                        startCalibration()
                    }, 5000)
                    return
                }
            }
            // Reset here as well as in onResume, so a delayed retry also begins counting from
            // zero.
            CalibrationState.stepIndex = 0
            CalibrationState.sampleCount = 0
            val controller = SensorController.instance
            controller.setMode(CalibrationState.mode)
            // Listen to the sensor on a background handler thread
            val thread = HandlerThread(controller.threadName, Process.THREAD_PRIORITY_BACKGROUND)
            controller.handlerThread = thread
            thread.start()
            // start must come before looper is read: HandlerThread.getLooper returns null for a
            // thread that has not started, and otherwise waits until the looper exists.
            controller.handler = Handler(controller.handlerThread!!.looper)
            // Events are delivered on the background handler rather than the main thread.
            controller.sensorManager!!.registerListener(
                controller,
                controller.sensor,
                SensorManager.SENSOR_DELAY_GAME,
                controller.handler
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // parseColor reads #AARRGGBB, so the 0x33 alpha gives a translucent grey track.
        binding.calibrationHeader.progressBar.backgroundProgressBarColor = Color.parseColor("#33D9D9D9")
        binding.tvTimer.text = getString(R.string.calibrating_step_left, "5")
        // Registration comes before startCalibration, which reads the controller's sensorManager
        // and sensor.
        SensorController.instance.register(
            requireContext(),
            Sensor.TYPE_STEP_DETECTOR
        )
        // The callback is set on CalibrationState, while the listener below goes on
        // CalibrationController. Both are shared objects, so each assignment replaces what another
        // screen set.
        CalibrationState.callback = object : CalibrationCallback {
            override fun onStart() {
            }

            override fun onRotateZDetect() {
                mainViewModel.updateFeatureState(FeatureState.CALIBRATION_SUCCEEDED)
                CalibrationState.stepIndex++
                // The stored result leads on.
                viewModel.updateStatus(true)
            }

        }
        CalibrationController.listener = CompositeLoader(this, 19)
        // Tied to viewLifecycleOwner, so the observer goes away with the view.
        viewModel.resultLiveData.observe(viewLifecycleOwner, ObserverWrapper(CallbackDispatcher2(this, 18)))
        startCalibration()

        binding.btnClose.setOnClickListener {
            handleBack()
        }
        viewModel.clickEvent.observe(viewLifecycleOwner) {
            // Removing all clickEvent observers after the first Click keeps handleBack from
            // running twice for one view.
            if (it == ClickState.Click) {
                handleBack()
                viewModel.clickEvent.removeObservers(viewLifecycleOwner)
            }
        }
    }

    /**
     * pendingSensors equal to an empty list leads to successLastFragment. Null or a non-empty list
     * leads to calibrationSuccessFragment. Navigation exceptions are printed rather than thrown.
     */
    fun navigateToResult() {
        try {
            val value = mainViewModel.pendingSensors.value
            if (value != null && value.isEmpty()) {
                findNavController().navigate(R.id.successLastFragment)
            } else {
                findNavController().navigate(R.id.calibrationSuccessFragment)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun playGuideVideo(showRight: Boolean) {
        val resId = if (showRight) R.raw.right else R.raw.left
        val stringUri = (ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" +
                resources.getResourcePackageName(resId)
                + '/'
                + resources.getResourceTypeName(resId)
                + '/'
                + resources.getResourceEntryName(resId))
        val uri = Uri.parse(stringUri)

        val mediaItem = MediaItem.fromUri(uri)
        if (!::player.isInitialized || player.isReleased) {
            player = ExoPlayer.Builder(requireContext()).build()
        }
        binding.calibrationHeader.playerView.player = player
        // The shutter covers the video area until the first frame renders, so it shows
        // colorBlueDark instead of the default colour.
        binding.calibrationHeader.playerView.setShutterBackgroundColor(resources.getColor(R.color.colorBlueDark))
        player.setMediaItem(mediaItem)
        player.repeatMode = Player.REPEAT_MODE_ALL
        player.playWhenReady = true
        player.prepare()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player goes with its view; a view made again builds a new one.
        binding.calibrationHeader.playerView.player = null
        // Built first in onResume, so a view left before it resumed has none.
        if (::player.isInitialized) player.release()
    }
}
