/*
 * Plays a single clock-tick haptic through the activity's window; a context that is not an
 * Activity, or one without a window, produces nothing.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.HapticFeedbackConstants

/** The tick felt when a calibration's progress moves on. */
object ProgressFeedback {
    fun play(context: Context) {
        (context as? Activity)?.window?.decorView?.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
    }
}
