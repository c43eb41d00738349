package unnamed

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.utils.antivirustoolkit.ui.intro.IntroFragment

/** Keeps the intro cards from being dragged: the list moves only by itself (UpdateButtonTask). */
class TouchInterceptor(val fragment: IntroFragment) : RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = true
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
