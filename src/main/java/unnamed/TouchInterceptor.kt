/*
 * Stops the surrounding container from taking over drags that start on the intro cards.
 */
package unnamed

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.ui.intro.IntroFragment

/** Keeps a drag on the intro cards for the cards' own sideways scrolling, not for the page around them. */
class TouchInterceptor(val fragment: IntroFragment) : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // This is asked again on every new gesture, because the parent clears the flag when a
        // gesture starts; returning false leaves the events with the RecyclerView's own handling.
        if (e.actionMasked == MotionEvent.ACTION_DOWN) rv.parent?.requestDisallowInterceptTouchEvent(true)
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
