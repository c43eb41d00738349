/*
 * Replaces the antivirus result screen's items with the non-null elements of each observed value.
 */
package unnamed

import com.utils.antivirustoolkit.ui.antivirus.result.AntivirusResultFragment

/** Observer body of the result screens, chosen by [kind]. Kind 0: the antivirus result takes the scan's results. */
class ResultObserverCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val fragment = target as AntivirusResultFragment
        // Cleared first, so a null or non-list value leaves the list empty; a value of [a, null,
        // b] leaves [a, b].
        fragment.items.clear()
        (value as? List<*>)?.filterNotNull()?.let { fragment.items.addAll(it) }
    }
}
