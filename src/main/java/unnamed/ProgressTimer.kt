/*
 * Drives the progress screen. Each tick adds one percent to the shared counter, capped at 100, and
 * shows it; the finish marks the view model done and navigates on.
 */
package unnamed

import android.os.CountDownTimer
import com.utils.antivirustoolkit.ui.progress.ProgressFragment
import kotlin.jvm.internal.Ref

/** The progress screen's timer: about 100 ticks move the percentage on, then the screen leads on to its feature. */
class ProgressTimer(
    private val ticks: Ref.IntRef,
    private val fragment: ProgressFragment,
    millis: Long,
    interval: Long,
) : CountDownTimer(millis, interval) {
    override fun onTick(millisUntilFinished: Long) {
        // For example, 10 000 ms at 100 ms intervals gives about 100 ticks. Dropped ticks leave
        // the counter short, and the cap keeps extra ticks from passing 100.
        ticks.element = minOf(ticks.element + 1, 100)
        showPercent(ticks.element)
    }

    override fun onFinish() {
        // Always ends at 100, whatever the counter reached.
        showPercent(100)
        fragment.viewModel.isDone = true
        fragment.navigateToNext()
    }

    private fun showPercent(percent: Int) {
        fragment.binding.percentView.percentage = "$percent%"
        // Asks for a redraw so that the new text is drawn.
        fragment.binding.percentView.invalidate()
        fragment.binding.progressLayout.progress = percent
    }
}
