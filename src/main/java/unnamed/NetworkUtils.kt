/*
 * Asks the system connectivity and Wi-Fi services afresh on every call; nothing is cached.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager

/** The Wi-Fi screen's connection state and network name. */
object NetworkUtils {
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Having no active network counts as not connected.
        return manager.activeNetworkInfo?.isConnected == true
    }

    /** The Wi-Fi network's SSID without its quotes ("<unknown ssid>" until location access is granted). */
    fun getSsid(context: Context): String {
        val manager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Quotes are removed only when they are at both ends. Missing connection info or a missing
        // SSID gives an empty string.
        return manager.connectionInfo?.ssid?.removeSurrounding("\"") ?: ""
    }
}
