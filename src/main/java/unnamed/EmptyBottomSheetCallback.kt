/*
 * Satisfies the bottom-sheet callback contract with empty handlers for state changes and slides.
 */
package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** The dashboard's bottom sheet needs no reaction to its moves. */
class EmptyBottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {}

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
