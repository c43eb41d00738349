/*
 * Eight sensor kinds, the set of values a stored SensorModel.sensor may hold by name.
 */
package unnamed

/**
 * The calibrated sensors. The order is fixed: ItemSensorBinding reads icons and names by ordinal, and
 * the stored SensorModel.sensor is a constant's name.
 */
enum class SensorType {
    ACCELEROMETER,
    GYROSCOPE,
    COMPASS,
    LIGHT,
    PROXIMITY,
    TOUCHSCREEN,
    PIXEL,
    STEP
}
