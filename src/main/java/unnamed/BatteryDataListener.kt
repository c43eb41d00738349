/*
 * BatteryMonitor.update calls this once for each reading it builds from a battery intent.
 */
package unnamed

/** Receives each battery reading of a [BatteryMonitor]. */
interface BatteryDataListener {
    fun onBatteryInfoChanged(info: BatteryInfo)
}
