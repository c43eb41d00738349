/*
 * Gives the battery screen the current battery state by reading the sticky battery intent off the
 * main thread.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The battery screen's view model; [loadBattery] reads the last (sticky) battery broadcast.
 */
class BatteryViewModel(
    val repository: ValueHolder,
    private val context: Context,
) : ViewModel() {

    suspend fun loadBattery(): Intent? = withContext(Dispatchers.IO) {
        // With a null receiver nothing is registered; the call only returns the sticky intent, or
        // null if none has been sent.
        context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

}
