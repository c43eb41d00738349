/*
 * Receives the Feature of a tapped recommendation row from RecommendationAdapter.
 */
package unnamed

/** What a RecommendationAdapter reports a chosen recommendation to. */
interface RecommendationHost {
    fun snooze(problem: Feature)
}
