/*
 * Callbacks that a screen implements to follow its recommendation list.
 */
package unnamed

/** The screen's side of a RecommendationView: nothing left to recommend, or a recommendation was chosen. */
interface RecommendationListener {
    fun onEmpty()

    fun onSnooze(problem: Feature)
}
