/*
 * Reads the current connection and the cumulative byte counters on each pass and pushes both
 * through LiveData. postValue lets load run off the main thread, and observers receive the values
 * on the main thread.
 */
package unnamed

import android.content.Context
import android.net.TrafficStats
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

/**
 * The Wi-Fi screen's view model: [load] posts the Wi-Fi connection ([wifiLiveData]) and the device's
 * total traffic in bytes since boot ([trafficLiveData]) every 3 s while its scope lives.
 */
class InfoWifiViewModel(private val context: Context) : ViewModel() {
    val wifiLiveData = MutableLiveData<WifiInfo?>()
    val trafficLiveData = MutableLiveData<Long>()

    suspend fun load() {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The loop stops only on cancellation. delay throws CancellationException when the scope
        // is cancelled, and isActive catches a cancel that arrives between delays.
        while (coroutineContext.isActive) {
            wifiLiveData.postValue(wifiManager.connectionInfo)
            // Received plus sent bytes. On a device without support, each call returns
            // TrafficStats.UNSUPPORTED (-1), so the posted sum is -2.
            trafficLiveData.postValue(TrafficStats.getTotalRxBytes() + TrafficStats.getTotalTxBytes())
            delay(3000)
        }
    }
}
