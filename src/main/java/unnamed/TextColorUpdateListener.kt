/*
 * On each frame, copies the animator's colour into the text; the animator must produce Int values,
 * as ArgbEvaluator does, or the cast throws.
 */
package unnamed

import android.animation.ValueAnimator
import android.widget.TextView

/** Kind 1: sets the animated colour as [view]'s text colour. */
class TextColorUpdateListener(private val view: TextView, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.setTextColor(animation.animatedValue as Int)
    }
}
