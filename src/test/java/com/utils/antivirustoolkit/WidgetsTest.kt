/*
 * Places the two traffic widgets through Robolectric's widget manager, moves the shadow traffic
 * counters, delivers the provider's scheduled update broadcast and reads the widget's texts.
 * placeAndRefresh does these steps for whichever provider and counter setters it is given. The
 * cellular widget is driven through the mobile counters and the Wi-Fi widget through the totals.
 */
package com.utils.antivirustoolkit

import android.app.AlarmManager
import android.app.Application
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.net.wifi.WifiManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.utils.antivirustoolkit.widgets.CelluarWidget
import com.utils.antivirustoolkit.widgets.WifiWidget
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTrafficStats
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * One shadow widget manager holds both placed widgets for the whole test.
     */
    private val widgets = shadowOf(AppWidgetManager.getInstance(app))

    /**
     * Places the widget (its first update samples the counters), moves the counters on by 3 MiB down and half a MiB up,
     * hands the refresh alarm's update broadcast to the widget and returns the widget's view.
     */
    private fun placeAndRefresh(provider: Class<out AppWidgetProvider>, layout: Int, setRx: (Int) -> Unit, setTx: (Int) -> Unit): View {
        // 1_610_612_736 bytes is 1.5 GiB received, and 0x100000 is 1 MiB sent.
        setRx(1_610_612_736); setTx(0x100000)
        val id = widgets.createWidget(provider, layout)
        // The counters now move on by 0x300000 (3 MiB) down and 0x80000 (half a MiB) up. As
        // megabits that is 3 × 8 = 24 and 0.5 × 8 = 4, the texts checked below.
        setRx(1_610_612_736 + 0x300000); setTx(0x180000)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Both widgets schedule alarms, so the intent comes from the latest alarm aimed at this
        // provider's class.
        val update = alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent }.last { it.component?.className == provider.name }
        // Delivered with the app's context, whose widget manager holds the placed widget.
        provider.getDeclaredConstructor().newInstance().onReceive(app, update)
        shadowOf(Looper.getMainLooper()).idle()
        val view = widgets.getViewFor(id)
        assertEquals("24.0 Mb", view.findViewById<TextView>(R.id.speedDownload).text.toString())
        assertEquals("4.0 Mb", view.findViewById<TextView>(R.id.speedUpload).text.toString())
        // The received count of 1.5 GiB plus 3 MiB reads 1.5 at one decimal, with or without the
        // 1.5 MiB sent added.
        assertEquals("Usage: 1.5Gb", view.findViewById<TextView>(R.id.usage).text.toString())
        // A tap on the status opens the app on the Wi-Fi screen.
        view.findViewById<View>(R.id.statusTitle).performClick()
        assertEquals("DEVICE_WIFI", shadowOf(app).nextStartedActivity.action)
        return view
    }

    @Test
    fun updateBroadcastFillsBothWidgetsFromTrafficAndTheirTapOpensWifi() {
        placeAndRefresh(CelluarWidget::class.java, R.layout.widget_traffic_cell, ShadowTrafficStats::setMobileRxBytes, ShadowTrafficStats::setMobileTxBytes)

        // A Wi-Fi connection with an RSSI of −50 dBm, which the widget is expected to show as full
        // signal.
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(
            ShadowWifiInfo.newInstance().also { shadowOf(it).setRssi(-50) })
        val wifi = placeAndRefresh(WifiWidget::class.java, R.layout.widget_traffic, ShadowTrafficStats::setTotalRxBytes, ShadowTrafficStats::setTotalTxBytes)
        assertEquals("Signal: 100%", wifi.findViewById<TextView>(R.id.signal).text.toString())
    }
}
