/*
 * Forwards each battery broadcast to BatteryMonitor.update, which builds the reading and delivers
 * it to the listener.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Hands each battery broadcast to its monitor. */
class BatteryReceiver(val monitor: BatteryMonitor) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent makes update return without producing a reading.
        monitor.update(intent)
    }
}
