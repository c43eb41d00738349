/*
 * Two kinds; declaration order gives RAM ordinal 0 and STORAGE 1.
 */
package unnamed

/** The home-screen widget kinds the memory screen suggests. */
enum class WidgetType {
    RAM,
    STORAGE
}
