/*
 * Three report spans: a day, a week and a month.
 */
package unnamed

/** The periods the app monitor reports usage and network use for, each ending now. */
enum class UsagePeriod {
    DAY,
    WEEK,
    MONTH,
}
