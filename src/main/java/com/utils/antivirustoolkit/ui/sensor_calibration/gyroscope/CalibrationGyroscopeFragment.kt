package com.utils.antivirustoolkit.ui.sensor_calibration.gyroscope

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
import unnamed.AppUtils
import unnamed.BaseFragment
import unnamed.CallbackDispatcher2
import unnamed.GyroscopeCallbacks
import unnamed.GyroscopeFragmentBinding
import unnamed.GyroscopeViewModel
import unnamed.MainViewModel
import unnamed.ObserverWrapper
import unnamed.SensorController

class CalibrationGyroscopeFragment : BaseFragment() {

    lateinit var viewModel: GyroscopeViewModel
    lateinit var mainViewModel: MainViewModel
    private lateinit var binding: GyroscopeFragmentBinding

    /**
     * An empty pendingSensors leads to successLastFragment; a null or non-empty one leads to
     * calibrationSuccessFragment.
     */
    fun navigateToResult() {
        try {
            if (mainViewModel.pendingSensors.value?.isEmpty() == true) {
                findNavController().navigate(R.id.successLastFragment)
            } else {
                findNavController().navigate(R.id.calibrationSuccessFragment)
            }
        } catch (e: Exception) {
            // The callback and the button can each store a result, and each leads here, so a later
            // navigate may throw. It is logged instead of crashing.
            e.printStackTrace()
        }
    }

    private var player: ExoPlayer? = null

    private fun setupPlayer() {
        val videoUri = Uri.parse(
            "android.resource://" + requireContext().resources.getResourcePackageName(R.raw.wrap) + '/' + requireContext().resources.getResourceTypeName(
                R.raw.wrap
            ) + '/' + requireContext().resources.getResourceEntryName(
                R.raw.wrap
            )
        )
        val mediaItem = MediaItem.fromUri(videoUri)
        if (player == null) {
            player = ExoPlayer.Builder(requireContext()).build()
        }
        player?.run {
            binding.calibrationHeader.playerView.player = player
            setMediaItem(mediaItem)
            repeatMode = Player.REPEAT_MODE_ALL
            playWhenReady = true
            prepare()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calibration_gyroscope, container, false)
        viewModel = ViewModelProvider(this)[GyroscopeViewModel::class.java]
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        binding.lifecycleOwner = this

        // Apply window flags and pad the root by the system bar heights
        AppUtils.setupSystemBars(requireActivity())
        binding.root.setPadding(0, AppUtils.getStatusBarHeight(requireActivity()), 0, AppUtils.getNavigationBarHeight(requireActivity()))

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        player?.run {
            stop()
        }
    }

    override fun onResume() {
        super.onResume()
        // On first display this runs right after the setupPlayer call in onViewCreated, and the
        // second call reuses the same player.
        setupPlayer()
        GyroscopeCallbacks.refresh()
    }

    override fun onStop() {
        super.onStop()
        SensorController.instance.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup player
        setupPlayer()

        SensorController.instance.start(requireContext(), Sensor.TYPE_GRAVITY)
        // Every reading leads away from this screen once stored. A tilt of 13 degrees or less
        // records a pass, and anything higher records a failure.
        GyroscopeCallbacks.callback = { value ->
            if (value <= 13) {
                viewModel.updateStatus(true)
            } else {
                viewModel.updateStatus(false)
            }
        }
        GyroscopeCallbacks.refresh()

        // Records a pass without checking any sensor reading.
        binding.actionButton.setOnClickListener {
            viewModel.updateStatus(true)
        }
        viewModel.resultLiveData.observe(viewLifecycleOwner, ObserverWrapper(CallbackDispatcher2(this, 10)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player and the reading callback go with the view; a view made again sets up new ones.
        binding.calibrationHeader.playerView.player = null
        player?.release()
        player = null
        GyroscopeCallbacks.callback = null
    }
}
