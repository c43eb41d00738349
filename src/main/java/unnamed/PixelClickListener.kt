/*
 * Handles a tap on one of the dead-pixel test's answer buttons: it stops the fragment's timer,
 * then either leaves for the success screen or records the answer in the view model.
 */
package unnamed

import android.view.View
import com.utils.antivirustoolkit.ui.sensor_calibration.pixel_screen.CalibrationPixelFragment

/**
 * The dead-pixel test's answers: 0 skips the test, 1 reports dead pixels (failed), 2 reports the
 * screen fine (passed).
 */
class PixelClickListener(private val fragment: CalibrationPixelFragment, private val answer: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Cancelled first so the timer cannot fire after an answer has been given; a null timer is
        // skipped.
        fragment.timer?.cancel()
        // Any answer other than 0 is recorded, and only 2 counts as passed, so 1 or any other
        // number records a failure.
        when (answer) {
            0 -> fragment.navigateToSuccess()
            else -> fragment.viewModel.updateStatus(answer == 2)
        }
    }
}
