/*
 * Sets the view's translationX to fromX at once, then animates it back to zero. A fromX of -200
 * with a duration of 300 slides the view from 200 px left over 300 ms.
 */
package unnamed

import android.view.View

/** Small view animations. */
object ImageAnimator {
    /** Slides the view in from [fromX] px to its place over [duration] ms. */
    fun animateTranslation(fromX: Float, duration: Int, view: View) {
        view.translationX = fromX
        view.animate().translationX(0f).setDuration(duration.toLong()).start()
    }
}
