/*
 * A row calls onSortSelected with the SortOrder the user picked.
 */
package unnamed

/** The sort dialog as its rows (AppsSortAdapter) see it. */
interface SortOptionsListener {
    fun onSortSelected(order: SortOrder)
}
