/*
 * Static factories that wrap the AccessibilityNodeInfo.Selection and SelectionPosition
 * constructors, plus two empty static methods.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public abstract class SelectionCompat {

    public static AccessibilityNodeInfo.Selection createSelection(
            AccessibilityNodeInfo.SelectionPosition lower,
            AccessibilityNodeInfo.SelectionPosition upper) {
        return new AccessibilityNodeInfo.Selection(lower, upper);
    }

    /**
     * The arguments come in the opposite order to the platform constructor: the character index
     * first and the view second. This method swaps them back.
     */
    public static AccessibilityNodeInfo.SelectionPosition createSelectionPosition(
            int character,
            View view) {
        return new AccessibilityNodeInfo.SelectionPosition(view, character);
    }

    /**
     * The view and both bounds are passed through unchanged, in the same order.
     */
    public static AccessibilityNodeInfo.SelectionPosition createSelectionPositionRange(View view, int lowerBound, int upperBound) {
        return new AccessibilityNodeInfo.SelectionPosition(view, lowerBound, upperBound);
    }

    /**
     * Same as createSelectionPosition, but anchored to an AccessibilityNodeInfo instead of a View.
     */
    public static AccessibilityNodeInfo.SelectionPosition createNodeSelectionPosition(
            AccessibilityNodeInfo node,
            int character) {
        return new AccessibilityNodeInfo.SelectionPosition(node, character);
    }

    public static void noOpFirst() {
        // Intentionally empty.
    }

    public static void noOpSecond() {
        // Intentionally empty.
    }

}
