/*
 * Turns battery broadcasts into BatteryInfo readings and passes each one to a single listener.
 * start registers the receiver and keeps the sticky intent that registration returns, then posts
 * the update task. That task runs update again on the main looper every 5 s, using the kept
 * intent. Each new broadcast reaches update through BatteryReceiver and replaces the kept intent.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper

/**
 * Reads the battery broadcast into [BatteryInfo] for its listener: [start] registers [receiver] and
 * runs [updateTask], which reads the current figures again every few seconds.
 */
class BatteryMonitor(val context: Context, val listener: BatteryDataListener) {
    /**
     * A main-looper handler, so the repeating task always runs on the main thread.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Kind 0 of BatteryUpdateTask is the repeating refresh for this monitor.
     */
    val updateTask = BatteryUpdateTask(this, 0)
    val receiver = BatteryReceiver(this)
    /**
     * The latest battery intent; it stays null until start or a broadcast supplies one.
     */
    private var lastIntent: Intent? = null

    fun start() {
        // registerReceiver returns the sticky battery intent, if there is one, so a reading is
        // possible before the next broadcast arrives.
        lastIntent = context.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        // Posted at once, so the first update runs on the next pass of the main loop and then
        // reposts itself.
        handler.post(updateTask)
    }

    /** Builds a reading from a battery broadcast (or the last one) and hands it to the listener. */
    fun update(intent: Intent? = lastIntent) {
        // With no intent yet there is no reading, and the listener is not called.
        if (intent == null) return
        lastIntent = intent
        // This may be null, and then the charge counter and current both fall back to 0.
        val manager = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager?
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        // Converts level to a percentage: level 45 with scale 50 gives 90. A scale of zero or less
        // uses the raw level.
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        val percent = if (scale > 0) level * 100 / scale else level
        // Charge counter is in µAh and current in µA; both are shown in mA(h).
        val chargeCounter = manager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER) ?: 0
        // A charge counter of 2,500,000 µAh becomes 2500 mAh; a counter of zero or less gives 0.
        val currentCapacity = if (chargeCounter > 0) chargeCounter / 1000 else 0
        // Int.MIN_VALUE from getIntProperty means the property is not supported, and the reading
        // maps it to 0 below.
        val current = manager?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW) ?: 0
        // Total capacity is extrapolated from the current charge: 2500 mAh at 50% gives 5000 mAh.
        // At 0% it is 0, which avoids dividing by zero.
        val totalCapacity = if (percent > 0) currentCapacity * 100 / percent else 0
        // In the reading, current is divided down to mA, and temperature arrives in tenths of a
        // degree, so 315 gives 31.5. Voltage is passed on unchanged.
        listener.onBatteryInfoChanged(
            BatteryInfo(
                percent,
                totalCapacity,
                healthName(intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)),
                currentCapacity,
                if (current == Int.MIN_VALUE) 0 else current / 1000,
                intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0f,
                intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY) ?: "",
                statusName(intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0)),
                pluggedName(intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)),
                intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)
            )
        )
    }

    /**
     * Turns the health constant into a label; any other value, including the default 0, gives
     * Unknown.
     */
    private fun healthName(health: Int): String = when (health) {
        BatteryManager.BATTERY_HEALTH_GOOD -> "Good"
        BatteryManager.BATTERY_HEALTH_OVERHEAT -> "Overheat"
        BatteryManager.BATTERY_HEALTH_DEAD -> "Dead"
        BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "Over voltage"
        BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> "Failure"
        BatteryManager.BATTERY_HEALTH_COLD -> "Cold"
        else -> "Unknown"
    }

    /**
     * Turns the charging status into a label; unlisted or missing values give Unknown.
     */
    private fun statusName(status: Int): String = when (status) {
        BatteryManager.BATTERY_STATUS_CHARGING -> "Charging"
        BatteryManager.BATTERY_STATUS_DISCHARGING -> "Discharging"
        BatteryManager.BATTERY_STATUS_FULL -> "Full"
        BatteryManager.BATTERY_STATUS_NOT_CHARGING -> "Not charging"
        else -> "Unknown"
    }

    /**
     * Turns the power source into a label; 0 (running on battery) or any other source gives an
     * empty string.
     */
    private fun pluggedName(plugged: Int): String = when (plugged) {
        BatteryManager.BATTERY_PLUGGED_AC -> "AC"
        BatteryManager.BATTERY_PLUGGED_USB -> "USB"
        BatteryManager.BATTERY_PLUGGED_WIRELESS -> "Wireless"
        else -> ""
    }
}
