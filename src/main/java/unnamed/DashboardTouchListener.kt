/*
 * Gives the dashboard banner press feedback by scaling it, without consuming the touch.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.utils.antivirustoolkit.ui.dashboard.DashboardFragment

/** Shrinks the dashboard's banner while it is pressed; the tap itself goes on to its click listener. */
class DashboardTouchListener(private val fragment: DashboardFragment, private val kind: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // actionMasked drops the pointer index, so only down, up and cancel animate; moves change
        // nothing.
        when (event.actionMasked) {
            // Down shrinks the view to 97% over 100 ms; up or cancel restores full size, so a
            // gesture that leaves the banner still springs back.
            MotionEvent.ACTION_DOWN -> view.animate().scaleX(0.97f).scaleY(0.97f).setDuration(100L).start()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.animate().scaleX(1f).scaleY(1f).setDuration(100L).start()
        }
        return false
    }
}
