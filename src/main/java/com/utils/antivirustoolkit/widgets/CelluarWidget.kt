/*
 * Drives a home-screen widget that shows mobile data status, cumulative usage and transfer speeds.
 * onUpdate samples the mobile byte counters once and fills each instance's RemoteViews from the
 * shared MobileTrafficState. It then stores that sample as the baseline and calls scheduleUpdate.
 * scheduleUpdate sets a one-shot alarm that broadcasts ACTION_APPWIDGET_UPDATE back to this
 * provider after UPDATE_INTERVAL, so each update arms the next until no instances remain.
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
import android.widget.RemoteViews
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import java.time.Duration
import java.time.ZonedDateTime
import unnamed.MobileTrafficState
import unnamed.ComposeHelpers
import unnamed.SpeedFormatter
import unnamed.Feature

class CelluarWidget : AppWidgetProvider() {

    override fun onEnabled(context: Context) {}

    override fun onDisabled(context: Context) {}

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        // Removing an instance re-arms the alarm with the ids that remain; when the last one goes,
        // scheduleUpdate returns early and the update chain stops.
        scheduleUpdate(context)
    }

    override fun onUpdate(context: Context, manager: AppWidgetManager, appWidgetIds: IntArray) {
        // Mobile counters are cumulative since boot, so speeds come from the difference
        // between two samples; one sample serves every widget of this update.
        val receivedBytesData = TrafficStats.getMobileRxBytes()
        val transmittedBytesData = TrafficStats.getMobileTxBytes()
        for (widgetId in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.widget_traffic_cell)
            val connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
            // A null result from getNetworkInfo counts as Disconnected.
            val status = if (networkInfo?.isConnected == true) "Connected" else "Disconnected"
            // totalUsageGb is only assigned further down, so this text shows the value from the
            // previous update; the first update shows whatever MobileTrafficState starts with.
            val totalUsage = String.format("%.1f", MobileTrafficState.totalUsageGb) + "Gb"
            views.setTextViewText(R.id.usage, "Usage: $totalUsage")
            views.setTextViewText(R.id.status, "$status")
            // Megabits transferred since the previous update
            if(MobileTrafficState.lastRxBytes != 0L){
                val intervalRxBytes = receivedBytesData - MobileTrafficState.lastRxBytes
                // 3,670,016 bytes are 3.5 MiB and 3.5 / 0.125 = 28.0. A last sample of 0 means
                // there is no earlier sample yet, so the old speed stays.
                MobileTrafficState.downloadSpeed = SpeedFormatter.formatSpeed((intervalRxBytes / 1024.0) / 1024 / 0.125)
            }
            if(MobileTrafficState.lastTxBytes != 0L){
                val intervalTxBytes = transmittedBytesData - MobileTrafficState.lastTxBytes
                MobileTrafficState.uploadSpeed = SpeedFormatter.formatSpeed((intervalTxBytes / 1024.0) / 1024 / 0.125)
            }
            // Converts bytes to gigabytes: 1,610,612,736 bytes divide to 1.5, which the next
            // update shows as "1.5Gb".
            MobileTrafficState.totalUsageGb = (receivedBytesData + transmittedBytesData) / 1024f / 1024f / 1024f
            views.setTextViewText(R.id.speedDownload, "${MobileTrafficState.downloadSpeed}")
            views.setTextViewText(R.id.speedUpload, "${MobileTrafficState.uploadSpeed}")
            var clickIntent = Intent(context, MainActivity::class.java)
            clickIntent.action = Feature.DEVICE_WIFI.name
            // Tapping the title view opens MainActivity, which receives the feature's name as the
            // intent action.
            views.setOnClickPendingIntent(R.id.statusTitle, PendingIntent.getActivity(context, 0, clickIntent, PendingIntent.FLAG_IMMUTABLE))
            manager.updateAppWidget(widgetId, views)
        }
        // These must be stored after every widget's speeds are computed, or the next difference
        // would be zero.
        MobileTrafficState.lastRxBytes = receivedBytesData
        MobileTrafficState.lastTxBytes = transmittedBytesData
        // Each update arms the next one, so the widget refreshes about every UPDATE_INTERVAL while
        // instances exist.
        scheduleUpdate(context)
    }

    companion object {
        @JvmField
        val UPDATE_INTERVAL: Duration = Duration.ofSeconds(5)

        @JvmStatic
        fun scheduleUpdate(context: Context) {
            // With no instances placed, no alarm is set, which ends the self-rescheduling loop.
            if (ComposeHelpers.getAppWidgetIds(context, CelluarWidget::class.java, AppWidgetManager.getInstance(context)).size == 0) {
                return
            }
            val nextUpdate = ZonedDateTime.now().plus(UPDATE_INTERVAL)
            val widgetIds = ComposeHelpers.getAppWidgetIds(context, CelluarWidget::class.java, AppWidgetManager.getInstance(context))
            // The broadcast targets this provider explicitly and carries every current id, so
            // onUpdate refreshes all instances.
            val intent: Intent = Intent(context, CelluarWidget::class.java)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
            // FLAG_CANCEL_CURRENT discards any earlier pending intent with this request code and
            // an equal intent, whose extras don't count for equality, so the new one carries the
            // current id list.
            val pendingIntent = PendingIntent.getBroadcast(
                context,
                666037640,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // RTC_WAKEUP uses wall-clock time and wakes the device; set() is inexact from API 19
            // on, so delivery may come later than five seconds.
            alarmManager.set(AlarmManager.RTC_WAKEUP, nextUpdate.toInstant().toEpochMilli(), pendingIntent)
        }
    }
}
