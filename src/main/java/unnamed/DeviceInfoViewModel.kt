/*
 * Exposes the current battery state to the device info screen without keeping a receiver
 * registered.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The device info screen's view model; [loadBatteryInfo] reads the last (sticky) battery broadcast. */
class DeviceInfoViewModel(private val context: Context) : ViewModel() {
    suspend fun loadBatteryInfo(): Intent? = withContext(Dispatchers.IO) {
        // A null receiver registers nothing and returns the last sticky battery intent, or null if
        // none was broadcast yet.
        context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }
}
