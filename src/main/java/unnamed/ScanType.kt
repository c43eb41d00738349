/*
 * Lists the features the progress screen can lead to. A constant's name is what travels in the
 * argument, so renaming a constant changes what is passed.
 */
package unnamed

/** What the progress screen runs before it opens a feature; passed by name in its "type" argument. */
enum class ScanType {
    ANTIVIRUS,
    APP_MONITORING,
    BATTERY_INFO,
    DEVICE_INFO,
    DEVICE_MEMORY,
    FILE_MANGER,
    JUNK_CLEANING,
    JUNK_SCAN,
    SENSORS_CALIBRATION,
    WIFI_INFO
}
