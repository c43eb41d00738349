/*
 * The six battery conditions that can post a notification; reordering them breaks their match with
 * the texts.
 */
package unnamed

/** Battery events that post a notification; the order is the one the service's texts follow. */
enum class BatteryEvent {
    LOW, FULL, CONNECTED, DISCONNECTED, TEMPERATURE, DELAYED
}
