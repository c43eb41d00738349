/*
 * Drives the Wi-Fi traffic widget, which shows connection status, a signal percentage, cumulative
 * usage and transfer speeds. onUpdate reads the device-wide byte counters once and builds
 * RemoteViews for each instance from the shared WifiTrafficState. It then saves that sample as the
 * baseline for the next speed difference and re-arms its alarm. scheduleUpdate sets a one-shot
 * RTC_WAKEUP alarm that broadcasts ACTION_APPWIDGET_UPDATE back to this provider after
 * UPDATE_INTERVAL, and the chain continues until no instances remain.
 */
package com.utils.antivirustoolkit.widgets

import android.app.AlarmManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.TrafficStats
import android.net.wifi.WifiManager
import android.widget.RemoteViews
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import java.time.Duration
import java.time.ZonedDateTime
import unnamed.WifiTrafficState
import unnamed.SpeedFormatter
import unnamed.Feature
import unnamed.ComposeHelpers

/**
 * Wi-Fi variant of the traffic widget. Its speed and usage state lives in WifiTrafficState, separate
 * from the mobile widget's state.
 */
class WifiWidget : AppWidgetProvider() {

    override fun onEnabled(context: Context) {}

    override fun onDisabled(context: Context) {}

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // Re-arms with the ids left after removal, or lets the chain stop when none are left.
        scheduleUpdate(context)
    }

    override fun onUpdate(context: Context, manager: AppWidgetManager, appWidgetIds: IntArray) {
        // The total counters cover every interface since boot, not only Wi-Fi; one sample serves
        // every widget of this update.
        val receivedBytesData = TrafficStats.getTotalRxBytes()
        val transmittedBytesData = TrafficStats.getTotalTxBytes()
        for (widgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.widget_traffic)
            val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo =  wifiManager.connectionInfo
            // calculateSignalLevel maps the RSSI onto levels 0 to 4, so level + 1 falls between 1
            // and 5.
            val level = WifiManager.calculateSignalLevel(wifiInfo.rssi, 5)
            val connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            // A null result from getNetworkInfo counts as Disconnected.
            val status = if (networkInfo?.isConnected == true) "Connected" else "Disconnected"
            // Worked case: level 2 gives 3, which shows "50%"; the lowest level, 0, gives 1 and
            // shows "0%".
            val signal = when (level + 1) {
                0 -> "0%"
                1 -> "0%"
                2 -> "30%"
                3 -> "50%"
                4 -> "75%"
                5 -> "100%"
                else -> "0%"
            }
            views.setTextViewText(R.id.signal, "Signal: $signal")
            // Shows the total stored by the previous update, because totalUsageGb is reassigned
            // only below.
            val totalUsage = String.format("%.1f", WifiTrafficState.totalUsageGb) + "Gb"
            views.setTextViewText(R.id.usage, "Usage: $totalUsage")
            views.setTextViewText(R.id.status, "$status")
            // Megabits transferred since the previous update
            if(WifiTrafficState.lastRxBytes != 0L){
                val intervalRxBytes = receivedBytesData - WifiTrafficState.lastRxBytes
                // MiB, then ×8: 5,242,880 bytes gives 5, which becomes 40.0. Skipped while no
                // earlier sample exists.
                WifiTrafficState.downloadSpeed = SpeedFormatter.formatSpeed((intervalRxBytes / 1024.0) / 1024 / 0.125)
            }
            if(WifiTrafficState.lastTxBytes != 0L){
                val intervalTxBytes = transmittedBytesData - WifiTrafficState.lastTxBytes
                WifiTrafficState.uploadSpeed = SpeedFormatter.formatSpeed((intervalTxBytes / 1024.0) / 1024 / 0.125)
            }
            // The sum of both directions over all interfaces, in gigabytes: 2,147,483,648 bytes
            // become 2.0.
            WifiTrafficState.totalUsageGb = (receivedBytesData + transmittedBytesData) / 1024f / 1024f / 1024f
            views.setTextViewText(R.id.speedDownload, "${WifiTrafficState.downloadSpeed}")
            views.setTextViewText(R.id.speedUpload, "${WifiTrafficState.uploadSpeed}")
            var clickIntent = Intent(context, MainActivity::class.java)
            clickIntent.action = Feature.DEVICE_WIFI.name
            // The title view opens MainActivity with the DEVICE_WIFI name as the intent action.
            views.setOnClickPendingIntent(R.id.statusTitle, PendingIntent.getActivity(context, 0, clickIntent, PendingIntent.FLAG_IMMUTABLE))
            manager.updateAppWidget(widgetId, views)
        }
        // Stored only after every widget's differences are taken, so the next update measures one
        // interval.
        WifiTrafficState.lastRxBytes = receivedBytesData
        WifiTrafficState.lastTxBytes = transmittedBytesData
        // Keeps the refresh loop alive, since each update arms the next alarm.
        scheduleUpdate(context)
    }

    companion object {
        @JvmField
        val UPDATE_INTERVAL: Duration = Duration.ofSeconds(5)

        @JvmStatic
        fun scheduleUpdate(context: Context) {
            // No placed instances means no alarm, which ends the chain.
            if (ComposeHelpers.getAppWidgetIds(context, WifiWidget::class.java, AppWidgetManager.getInstance(context)).size == 0) {
                return
            }
            val nextUpdate = ZonedDateTime.now().plus(UPDATE_INTERVAL)
            val widgetIds = ComposeHelpers.getAppWidgetIds(context, WifiWidget::class.java, AppWidgetManager.getInstance(context))
            // An explicit broadcast to this provider carrying every current id, so the next
            // onUpdate covers all instances.
            val intent: Intent = Intent(context, WifiWidget::class.java)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
            // FLAG_CANCEL_CURRENT discards any earlier pending intent with this request code and
            // an equal intent, whose extras are ignored for equality, so the fresh one carries the
            // current id list.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                556444249,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Wall-clock time that wakes the device; set() is inexact from API 19 on, so the
            // refresh can arrive later than five seconds.
            alarmManager.set(AlarmManager.RTC_WAKEUP, nextUpdate.toInstant().toEpochMilli(), pendingIntent)
        }
    }
}
