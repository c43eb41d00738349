package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.utils.antivirustoolkit.ui.junk.success.JunkSuccessFragment

/** A screen's RecommendationView listener: 18 JunkSuccessFragment's. */
class CallbackAction(val fragment: Fragment, val kind: Int) : RecommendationListener {
    /** Nothing left to recommend: the recommendations are hidden. */
    override fun onEmpty() {
        (fragment as JunkSuccessFragment).binding.recommendationView.visibility = View.GONE
    }

    /** A recommendation was put off: the list is built again without it. */
    override fun onSnooze(problem: ScanType2) {
        val junk = fragment as JunkSuccessFragment
        junk.binding.recommendationView.setup(junk.mainViewModel.algorithmType, ScanType2.JUNK, this)
    }
}
