/*
 * Process-wide mutable slots shared by whoever sets them; both start null.
 */
package unnamed

/** The compass screen's sensor listener and the handler its readings go to. */
object Converters {
    var sensorListener: CompassSensorListener? = null
    var callback: ((Int, Any?) -> Unit)? = null
}
