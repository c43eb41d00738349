/*
 * Names the device settings the battery screen lists as on/off rows.
 */
package unnamed

/** The energy toggles of the battery screen. */
enum class ConnectivityType {
    GPS,
    NFC,
    SCREEN_TIMEOUT,
    BLUETOOTH,
    WIFI
}
