/*
 * Nine orders in three groups of three: a head, then its two directions.
 */
package unnamed

/** The file list's sort orders: NAME, SIZE and TIME head the sort dialog's groups and keep the order. */
enum class SortOrder {
    NAME, NAME_AZ, NAME_ZA,
    SIZE, SIZE_MIN_MAX, SIZE_MAX_MIN,
    TIME, TIME_MIN_MAX, TIME_MAX_MIN,
}
