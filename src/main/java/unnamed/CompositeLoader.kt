/*
 * Implements two callback interfaces in one class by branching on an integer kind and casting the
 * untyped payload to the fragment each callback works on. Each callback needs a payload of the
 * matching fragment type, or the cast throws ClassCastException.
 */
package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.antivirus.result.AntivirusResultFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.proximity.CalibrationProxomityFragment
import com.utils.antivirustoolkit.ui.sensor_calibration.step.CalibrationStepFragment
import java.util.concurrent.CopyOnWriteArrayList

class CompositeLoader : CalibrationCallback, RecommendationListener {
    // Selects which of the merged behaviours this instance performs.
    @JvmField
    val kind: Int

    @JvmField
    var payload: Any? = null

    constructor(payload: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
    }

    /**
     * Only kind 12 gets a default payload, an empty CopyOnWriteArrayList; every other kind leaves
     * payload null, so the casting callbacks below would fail.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            12 -> payload = CopyOnWriteArrayList<Any>()
        }
    }

    override fun onSnooze(problem: Feature) {
        val fragment = payload as AntivirusResultFragment
        // The fragment must be attached to a MainActivity, or this cast fails.
        val activity = fragment.activity as MainActivity
        activity.openScreen(problem, false)
    }

    override fun onProgress(targetProgress: Int) {
        // Kind 18 animates over 300 ms and plays feedback; any other kind treats the payload as
        // the step fragment and animates over 500 ms with no feedback.
        if (kind == 18) {
            val fragment = payload as CalibrationProxomityFragment
            val binding = fragment.binding
            binding.calibrationHeader.progressBar.setProgressWithAnimation(targetProgress.toFloat(), 300L)
            val context = fragment.requireContext()
            ProgressFeedback.play(context)
        } else {
            val fragment = payload as CalibrationStepFragment
            val binding = fragment.binding
            binding.calibrationHeader.progressBar.setProgressWithAnimation(targetProgress.toFloat(), 500L)
        }
    }

    override fun startCalibration() {
        val fragment = payload as CalibrationProxomityFragment
        val viewModel = fragment.viewModel
        // Launching in viewModelScope ties the fetch to the view model, so clearing it cancels the
        // fetch.
        viewModel.viewModelScope.launch { viewModel.fetchProximity() }
    }

    override fun onEmpty() {
        val fragment = payload as AntivirusResultFragment
        val binding = fragment.binding
        binding.progressView.visibility = View.GONE
    }

    companion object {
        const val KIND_DEFAULT: Int = 0
    }
}
