/*
 * Runs one screen in the sensor calibration chain. When the view is created it starts a looping
 * video and the sensor work, and it observes the fragment's view model for a result. The player
 * follows the lifecycle: it is rebuilt on resume, stopped on pause and released with the view. The
 * sensor is stopped in onStop. The navigation methods take the next SensorModel, or null, and open
 * the matching calibration destination or a success screen; which success screen depends on the
 * activity-scoped pendingSensors.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration.light

import android.content.ContentResolver
import android.hardware.Sensor
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.fragment.findNavController

import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.models.SensorModel

import unnamed.AppUtils
import unnamed.BaseFragment
import unnamed.CalibrationController
import unnamed.CalibrationLightBinding
import unnamed.CalibrationProgressListener
import unnamed.CallbackDispatcher2
import unnamed.ClickHandler
import unnamed.MainViewModel
import unnamed.ObserverWrapper
import unnamed.SensorController
import unnamed.SensorType
import unnamed.LightViewModel

/**
 * Plays a looping hand video. It calibrates the light sensor through CalibrationController when
 * SensorController.isActive is true, and otherwise the proximity sensor, also through
 * CalibrationController.
 */
class CalibrationLightFragment : BaseFragment() {
    /**
     * Scoped to this fragment, so it is dropped when the fragment goes away.
     */
    lateinit var viewModel: LightViewModel
    /**
     * Scoped to the activity, so every calibration screen sees the same pendingSensors.
     */
    lateinit var mainViewModel: MainViewModel
    lateinit var binding: CalibrationLightBinding
    /**
     * Null until the first playCalibrationVideo call, and set back to null in onDestroyView.
     */
    var player: ExoPlayer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calibration_light, container, false)
        viewModel = ViewModelProvider(this)[LightViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        binding.lifecycleOwner = this

        AppUtils.setupSystemBars(requireActivity())
        // Top and bottom padding equal the status and navigation bar heights, so the content is
        // not drawn under either bar.
        binding.root.setPadding(0, AppUtils.getStatusBarHeight(requireActivity()), 0, AppUtils.getNavigationBarHeight(requireActivity()))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This also runs from onResume, so on first display the media item is set and prepared
        // twice on the same player.
        playCalibrationVideo()
        if (SensorController.isActive) {
            SensorController.init(requireContext(), Sensor.TYPE_LIGHT)
            // The light branch resets progress to zero and passes the controller's callback to
            // SensorController. The other branch calls CalibrationController.start() instead.
            CalibrationController.listener = CalibrationProgressListener(this, 0)
            CalibrationController.progress = 0F
            SensorController.setCallback(CalibrationController.callback)
            SensorController.start()
        }
        else {
            SensorController.init(requireContext(), Sensor.TYPE_PROXIMITY)
            CalibrationController.listener = CalibrationProgressListener(this, 1)
            CalibrationController.start()
            SensorController.start()
        }
        // Both this handler and the result observer below hold a reference to this fragment,
        // tagged with integer codes.
        binding.continueButton.setOnClickListener(ClickHandler(this, 9))

        // The stored result leads on through the calibration chain.
        viewModel
            .resultLiveData
            .observe(viewLifecycleOwner, ObserverWrapper(CallbackDispatcher2(this, 12)))
    }

    fun navigateToSensorCalibration(nextCalibration: SensorModel?) {
        // Emissions that arrive after navigation has already left this destination are ignored, so
        // the chain moves on only once.
        if (findNavController().currentDestination?.id != R.id.calibartionLightFragment) return
        if (nextCalibration != null) {
            // valueOf throws IllegalArgumentException when sensor is not an exact enum name. For
            // example, "GYROSCOPE" opens calibrationGyroscopeFragment, while "LIGHT" opens this
            // same destination again.
            when (SensorType.valueOf(nextCalibration.sensor)) {
                SensorType.ACCELEROMETER -> findNavController().navigate(R.id.calibrationAccelerometerFragment)
                SensorType.GYROSCOPE -> findNavController().navigate(R.id.calibrationGyroscopeFragment)
                SensorType.COMPASS -> findNavController().navigate(R.id.calibrationCompassFragment)
                SensorType.LIGHT -> findNavController().navigate(R.id.calibartionLightFragment)
                SensorType.PROXIMITY -> findNavController().navigate(R.id.calibrationProxomityFragment)
                SensorType.TOUCHSCREEN -> findNavController().navigate(R.id.calibrationTouchScreenFragment)
                SensorType.PIXEL -> findNavController().navigate(R.id.calibrationPixelFragment)
                SensorType.STEP -> findNavController().navigate(R.id.calibrationStepFragment)

                else -> throw NoWhenBranchMatchedException()
            }
        } else {
            // A null model means no further calibration follows.
            navigateToSuccess()
        }
    }

    fun navigateToSuccess() {
        try {
            // Only a non-null, empty pendingSensors leads to the last success screen. Null or
            // non-empty goes to calibrationSuccessFragment.
            if (mainViewModel.pendingSensors.value?.isEmpty() == true)
                findNavController().navigate(R.id.successLastFragment)
            else
                findNavController().navigate(R.id.calibrationSuccessFragment)
        } catch (e: Exception) {
            // A failed navigate call is printed here and does not crash the app.
            e.printStackTrace()
        }
    }

    fun playCalibrationVideo() {
        val videoId = R.raw.hand
        val resources = requireContext().resources
        val uri = Uri.parse(
            ContentResolver.SCHEME_ANDROID_RESOURCE +
                    "://" + resources.getResourcePackageName(videoId) + '/'
                    + resources.getResourceTypeName(videoId) + '/'
                    + resources.getResourceEntryName(videoId)
        )
        val mediaItem = MediaItem.fromUri(uri)

        // One player per view, reused on every resume.
        if (player == null)
            player = ExoPlayer.Builder(requireContext()).build()

        val player = player!!

        binding.calibrationHeader.playerView.player = player
        // setMediaItem replaces what was loaded before, so calling it again on resume does not
        // queue a second copy.
        player.setMediaItem(mediaItem)
        player.repeatMode = Player.REPEAT_MODE_ALL
        player.playWhenReady = true
        // playWhenReady is set before prepare, so playback starts as soon as the player is ready.
        player.prepare()
    }

    override fun onResume() {
        super.onResume()
        playCalibrationVideo()
    }

    override fun onPause() {
        super.onPause()
        // stop() rather than release(), so the same player can resume; it is released with the view.
        player?.stop()
    }

    override fun onStop() {
        super.onStop()
        // The sensor is released in either mode
        if (SensorController.isActive) {
            SensorController.stop()
        } else
            SensorController.stop()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is detached first so it does not keep the released player. The null field then
        // makes the next view build a new one.
        binding.calibrationHeader.playerView.player = null
        player?.release()
        player = null
    }
}
