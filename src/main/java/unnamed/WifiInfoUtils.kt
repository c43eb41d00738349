/*
 * Reads the current connection from the system WifiManager, fetched from the application context
 * on every call.
 */
package unnamed

import android.content.Context
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build

/** The connected Wi-Fi network's name and security. */
object WifiInfoUtils {
    private fun manager(context: Context) =
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    /** The network's name without quotes; "<unknown ssid>" when none is known. */
    fun getWifiName(context: Context): String = (manager(context).connectionInfo.ssid ?: "<unknown ssid>").replace("\"", "")

    /** WifiInfo.SECURITY_TYPE_* of the connection; -1 when unknown or before API 31. */
    fun getWifiSecurity(context: Context): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) manager(context).connectionInfo.currentSecurityType else WifiInfo.SECURITY_TYPE_UNKNOWN
}
