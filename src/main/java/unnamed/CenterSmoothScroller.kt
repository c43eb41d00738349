/*
 * Scrolls so that the target item ends up centred in the list rather than at one of its edges.
 */
package unnamed

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/** Smooth scroll that stops with the target item in the middle of the list. */
class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    /**
     * Moves the view's centre onto the box's centre. A box from 0 to 1000 and a view from 100 to
     * 300 give 500 - 200 = 300.
     */
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
        (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
}
