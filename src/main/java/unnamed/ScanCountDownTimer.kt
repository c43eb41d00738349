package unnamed

import android.os.CountDownTimer
import com.utils.antivirustoolkit.ui.intro.IntroProgressFragment

/**
 * The intro progress countdown: one step of the list every [STEP_MILLIS] ms with the percentage; at the
 * end the screen is initialized (Skip shows).
 */
class ScanCountDownTimer(private val fragment: IntroProgressFragment) :
    CountDownTimer(fragment.adapter.itemCount * STEP_MILLIS, STEP_MILLIS / 10) {

    private val total = fragment.adapter.itemCount * STEP_MILLIS

    override fun onTick(millisUntilFinished: Long) {
        show(((total - millisUntilFinished) / STEP_MILLIS).toInt(), ((total - millisUntilFinished) * 100 / total).toInt())
    }

    override fun onFinish() {
        show(fragment.adapter.itemCount, 100)
        fragment.viewModel.initialized = true
        fragment.updateProgressViews()
    }

    private fun show(step: Int, percent: Int) {
        fragment.stepIndex = step
        fragment.progressPosition = percent
        if (fragment.itemCountLimit != step) {
            fragment.itemCountLimit = step
            fragment.adapter.limit = step
            fragment.adapter.notifyDataSetChanged()
        }
        fragment.binding.progressBar.progress = percent.toFloat()
        fragment.binding.progressText.text = "$percent%"
    }

    companion object {
        const val STEP_MILLIS = 1000L
    }
}
