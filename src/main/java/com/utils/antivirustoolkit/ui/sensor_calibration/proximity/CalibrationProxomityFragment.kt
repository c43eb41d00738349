/*
 * Runs the proximity calibration screen. It plays a looping guide video, registers the proximity
 * sensor with the shared SensorController and installs a callback on CalibrationController. When
 * the controller reports a detection, the callback records success in the activity-scoped
 * MainViewModel and advances stepIndex. The lifecycle hooks pair up: onResume restarts the video
 * and calibration, onPause stops playback, onStop unregisters the sensor and onDestroyView
 * releases the player.
 */
package com.utils.antivirustoolkit.ui.sensor_calibration.proximity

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

import unnamed.AppUtils
import unnamed.BaseProximityFragment
import unnamed.CalibrationCallback
import unnamed.CalibrationController
import unnamed.CallbackDispatcher2
import unnamed.ClickState
import unnamed.CompositeLoader
import unnamed.FeatureState
import unnamed.FragmentCalibrationProximityBinding
import unnamed.MainViewModel
import unnamed.ObserverWrapper
import unnamed.ProximityViewModel
import unnamed.SensorController

class CalibrationProxomityFragment : BaseProximityFragment() {

    lateinit var viewModel: ProximityViewModel
    lateinit var mainViewModel: MainViewModel
    lateinit var binding: FragmentCalibrationProximityBinding
    /**
     * Built on the first playGuideVideo call and rebuilt if found released, so code that may run
     * earlier checks isInitialized before touching it.
     */
    lateinit var player: ExoPlayer
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_calibration_proxomity,
            container,
            false
        )
        // Scoped to this fragment, so a new fragment instance starts with a fresh
        // ProximityViewModel.
        viewModel = ViewModelProvider(this)[ProximityViewModel::class.java]
        // Scoped to the activity, so feature state and pendingSensors are shared with the other
        // calibration screens of that activity.
        mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]
        binding.lifecycleOwner = this
        AppUtils.setupSystemBars(requireActivity())
        // Top padding equals the status-bar height and bottom padding the navigation-bar height,
        // so the content stays clear of both bars.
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
            // stop keeps the player instance; onResume prepares it again through playGuideVideo.
            player.stop()
        }
    }

    override fun onResume() {
        super.onResume()
        // On first show this runs right after onViewCreated has started the video, so the same
        // player only gets its media item set again.
        playGuideVideo()
        // Restarts calibration on every return to the foreground; on first show onViewCreated has
        // just started it too.
        CalibrationController.start()
    }

    override fun onStop() {
        super.onStop()
        SensorController.instance.unregister()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        playGuideVideo()
        SensorController.instance.register(
            requireContext(),
            Sensor.TYPE_PROXIMITY
        )

        // CalibrationController is a single shared object, so this assignment replaces whatever
        // callback another screen installed.
        CalibrationController.callback = object : CalibrationCallback {
            override fun onStart() {
            }

            override fun onRotateZDetect() {
                mainViewModel.updateFeatureState(FeatureState.CALIBRATION_SUCCEEDED)
                // stepIndex is advanced before the result is stored; the listener stores it, and
                // the stored result leads on.
                CalibrationController.stepIndex++
            }
        }
        CalibrationController.listener = CompositeLoader(this, 18)
        CalibrationController.start()
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed.
        viewModel.resultLiveData.observe(viewLifecycleOwner, ObserverWrapper(CallbackDispatcher2(this, 16)))
        binding.btnClose.setOnClickListener {
            handleBack()
        }
        viewModel.clickEvent.observe(viewLifecycleOwner) {
            // removeObservers detaches every clickEvent observer of this view owner, so handleBack
            // runs at most once per view.
            if (it == ClickState.Click) {
                handleBack()
                viewModel.clickEvent.removeObservers(viewLifecycleOwner)
            }
        }
    }

    /**
     * An empty but non-null list of pending sensors leads to successLastFragment. Null or a list
     * with entries leads to calibrationSuccessFragment. Navigation errors are printed instead of
     * thrown, such as an IllegalStateException when no NavController is found.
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

    fun playGuideVideo() {
        val resId = R.raw.hand
        val stringUri = (ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" +
                resources.getResourcePackageName(resId)
                + '/'
                + resources.getResourceTypeName(resId)
                + '/'
                + resources.getResourceEntryName(resId))
        val uri = Uri.parse(stringUri)

        val mediaItem = MediaItem.fromUri(uri)
        // One player is reused for the view's lifetime; later calls only replace its media item.
        if (!::player.isInitialized || player.isReleased) {
            player = ExoPlayer.Builder(requireContext()).build()
        }
        binding.calibrationHeader.playerView.player = player
        player.setMediaItem(mediaItem)
        // REPEAT_MODE_ALL loops the clip, and playWhenReady makes it start as soon as prepare
        // finishes buffering.
        player.repeatMode = Player.REPEAT_MODE_ALL
        player.playWhenReady = true
        player.prepare()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player goes with its view; a view made again builds a new one.
        binding.calibrationHeader.playerView.player = null
        player.release()
    }
}
