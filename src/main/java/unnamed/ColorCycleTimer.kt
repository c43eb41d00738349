/*
 * Uses a CountDownTimer as an endless one-second ticker: each tick paints the next colour of the
 * cycle into the pixel screen's content view. The duration is half of Long.MAX_VALUE, so the end
 * time that start computes (now plus the duration) does not overflow, and the timer never finishes
 * in practice.
 */
package unnamed

import android.os.CountDownTimer
import com.utils.antivirustoolkit.ui.sensor_calibration.pixel_screen.CalibrationPixelFragment

/**
 * Fills the pixel test's view with each colour in turn, then white and black, over and over, so that
 * a pixel that never changes shows.
 */
class ColorCycleTimer(private val fragment: CalibrationPixelFragment, colors: IntArray) :
    CountDownTimer(Long.MAX_VALUE / 2, 1000L) {
    /**
     * With two colours A and B, the cycle runs A, B, white, black and then starts over.
     */
    private val cycle = colors + fragment.whiteColor + fragment.blackColor
    private var index = 0

    override fun onTick(millisUntilFinished: Long) {
        // index keeps growing and the modulo wraps it: with 4 colours, ticks 0 to 3 use indexes 0
        // to 3, and tick 4 uses index 0 again.
        fragment.binding.contentView.setBackgroundColor(cycle[index++ % cycle.size])
    }

    override fun onFinish() {}
}
