package com.utils.antivirustoolkit.ui.sensor_calibration.accelerometer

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
import unnamed.AccelerometerViewModel
import unnamed.BaseFragment
import unnamed.CalibrationCallback
import unnamed.CalibrationState
import unnamed.CallbackDispatcher2
import unnamed.FragmentCalibrationAccelerometerBinding
import unnamed.MainViewModel
import unnamed.ObserverWrapper
import unnamed.AppUtils
import unnamed.SensorController

class CalibrationAccelerometerFragment : BaseFragment() {

    lateinit var viewModel: AccelerometerViewModel
    lateinit var mainViewModel: MainViewModel
    lateinit var binding: FragmentCalibrationAccelerometerBinding
    lateinit var player: ExoPlayer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_calibration_accelerometer, container, false
        )

        viewModel = ViewModelProvider(this)[AccelerometerViewModel::class.java]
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

//      local state
        playShakeVideo()
        // The sensor setup, the callback and the reset all happen here and again in onResume. On
        // first display both run, so setup is repeated.
        SensorController.setup(requireContext(), Sensor.TYPE_LINEAR_ACCELERATION)
        // CalibrationState is shared state. The callback and counters are set before the sensor
        // starts, so the first reading sees fresh values. The shakes store a pass.
        CalibrationState.callback = object : CalibrationCallback {
            override fun onRotateZDetect() = viewModel.updateStatus(true)
        }
        CalibrationState.shakeCount = 0
        CalibrationState.readingCount = 0
        SensorController.setListener(CalibrationState.sensorListener)
        SensorController.start()

        binding.closeButton.setOnClickListener {
            navigateOnResult()
        }
        viewModel.calibrationOperation.observe(viewLifecycleOwner) {
        }
        // The stored result leads on through the calibration chain.
        viewModel.resultLiveData.observe(viewLifecycleOwner, ObserverWrapper(CallbackDispatcher2(this, 6)))
    }

    fun navigateOnResult() {
        try {
            // An empty list leads to the final success screen; null or a non-empty list leads to
            // the regular success screen. Navigation after leaving this screen is caught and only
            // printed.
            val newState = mainViewModel.pendingSensors.value
            if (newState != null && newState.isEmpty()) {
                findNavController().navigate(R.id.successLastFragment)
            } else {
                findNavController().navigate(R.id.calibrationSuccessFragment)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun playShakeVideo() {
        val videoUri = Uri.parse("android.resource://" + requireContext().resources.run {
            getResourcePackageName(R.raw.shake) } + '/' + requireContext().resources.run {
            getResourceTypeName(R.raw.shake) } + '/' + requireContext().resources.run {
            getResourceEntryName(R.raw.shake) })
        val mediaItem = MediaItem.fromUri(videoUri)
        // One player per view, reused on every resume; each call replaces the media item.
        if (!::player.isInitialized || player.isReleased) {
            player = ExoPlayer.Builder(requireContext())
                .build()
        }
        player.let { exo ->
            binding.calibrationHeader.playerView.player = exo
            exo.setMediaItem(mediaItem)
            // Loops forever and starts as soon as it is prepared.
            exo.repeatMode = Player.REPEAT_MODE_ALL
            exo.playWhenReady = true
            exo.prepare()
        }
    }

    override fun onPause() {
        super.onPause()
        if (::player.isInitialized) {
            // stop() returns the player to idle, which is why onResume calls playShakeVideo again
            // to prepare it.
            player.stop()
        }
    }

    override fun onResume() {
        super.onResume()
        playShakeVideo()
        // local state
        CalibrationState.shakeCount = 0
        CalibrationState.readingCount = 0
        SensorController.setListener(CalibrationState.sensorListener)
        SensorController.start()
    }

    override fun onStop() {
        super.onStop()
        // The sensor runs only between onResume and onStop.
        SensorController.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player goes with its view; a view made again builds a new one.
        binding.calibrationHeader.playerView.player = null
        player.release()
    }
}
