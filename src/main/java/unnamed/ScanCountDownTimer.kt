/*
 * Counts down for both progress screens and tells them apart by the target's class. The intro
 * screen gets the step index and percentage on each tick; the scan screen gets the seconds left.
 * The private constructor takes the total and interval that each public constructor derives.
 */
package unnamed

import android.os.CountDownTimer
import com.utils.antivirustoolkit.ui.antivirus.progress.AntivirusProgressFragment
import com.utils.antivirustoolkit.ui.intro.IntroProgressFragment

/**
 * The progress screens' countdown. The intro progress: one step of the list every [STEP_MILLIS] ms
 * with the percentage; at the end the screen is initialized (Skip shows). The scan progress: each
 * second shows the seconds left; at the end the scan is taken as finished.
 */
class ScanCountDownTimer private constructor(private val target: Any, private val total: Long, interval: Long) :
    CountDownTimer(total, interval) {

    /**
     * The intro gets one STEP_MILLIS per list item and ten ticks per step, so four items run 4000
     * ms in ticks of 100 ms.
     */
    constructor(fragment: IntroProgressFragment) :
        this(fragment, fragment.adapter.itemCount * STEP_MILLIS, STEP_MILLIS / 10)

    constructor(fragment: AntivirusProgressFragment, millis: Long) : this(fragment, millis, 1000L)

    override fun onTick(millisUntilFinished: Long) {
        // With four items and 2500 ms left, 1500 ms have passed, giving step 1 and 37%. The scan
        // rounds seconds up, so 1500 ms left shows 2 and 1 ms shows 1.
        when (target) {
            is IntroProgressFragment -> show(
                target,
                ((total - millisUntilFinished) / STEP_MILLIS).toInt(),
                ((total - millisUntilFinished) * 100 / total).toInt()
            )
            is AntivirusProgressFragment -> target.updateWaitTime(((millisUntilFinished + 999) / 1000).toInt())
        }
    }

    /**
     * The scan ends with an empty list of results.
     */
    override fun onFinish() {
        when (target) {
            is IntroProgressFragment -> {
                // A step equal to itemCount puts the limit past the last row, so every step shows
                // as done and no loader remains.
                show(target, target.adapter.itemCount, 100)
                target.viewModel.initialized = true
                target.updateProgressViews()
            }
            is AntivirusProgressFragment -> target.onScanFinished(ArrayList())
        }
    }

    private fun show(fragment: IntroProgressFragment, step: Int, percent: Int) {
        fragment.stepIndex = step
        fragment.progressPosition = percent
        // Only a changed step rebinds the list, which spares a full redraw on the nine ticks
        // within each step.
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
