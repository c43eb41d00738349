/*
 * The four kinds of home-screen widget that the info screens can suggest adding.
 */
package unnamed

/** The home-screen widget kinds the info screens suggest. */
enum class BatteryItemType {
    BATTERY,
    BATTERY_TIME,
    WIFI,
    CELL
}
