/*
 * Launches MainActivity with an intent whose action picks one info screen, then checks the figures
 * it shows against values planted in Robolectric shadows. launch hands the activity to a hook
 * before its lifecycle runs, so services looked up on its own base context (storage, network
 * statistics, Wi-Fi) can be seeded first; it then runs setup and 3 s of fake looper time. The
 * device, memory and battery tests first store an older daily timestamp and expect the screen to
 * replace it with the current time. Figures are read from item_info rows as title → details, or
 * from TextViews by id.
 */
package com.utils.antivirustoolkit

import android.app.ActivityManager
import android.app.Application
import android.app.usage.StorageStatsManager
import android.app.usage.NetworkStatsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.INetworkStatsService
import android.net.INetworkStatsSession
import android.net.LinkAddress
import android.net.LinkProperties
import android.net.NetworkStats
import android.net.NetworkTemplate
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.os.storage.StorageManager
import android.provider.Settings
import android.text.format.Formatter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.utils.antivirustoolkit.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowTrafficStats
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.shadows.StorageVolumeBuilder
import java.io.File
import java.lang.reflect.Proxy
import java.util.Calendar
import java.util.UUID
import java.time.Duration

/** The device, memory, battery and Wi-Fi screens, each reached by its splash action. */
@RunWith(RobolectricTestRunner::class)
class InfoTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Robolectric builds a fresh environment for each test, so this runs before every one.
     */
    @Before
    fun deviceStorage() {
        ShadowEnvironment.addExternalDir("storage")
        // A device always has a screen timeout; Robolectric's settings start without one.
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT, 60_000)
    }

    /**
     * Advances fake time in whole 250 ms steps: idle(500) runs two steps, idle(3000) runs twelve,
     * and anything under 250 runs none.
     */
    private fun idle(millis: Long) =
        repeat((millis / 250).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)) }

    private fun launch(action: String, before: (MainActivity) -> Unit = {}): MainActivity {
        // The launcher intent targets the app's main activity, and its action is then replaced
        // with the screen's action.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.setAction(action)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent)
        // The activity already has its base context here, but onCreate has not run, so services
        // the hook puts on that context are what the screen finds when it first reads them.
        before(controller.get())
        // setup() runs create through resume, and the 3 s idle lets startup navigation reach the
        // requested screen.
        return controller.setup().get().also { idle(3000) }
    }

    /**
     * Returns the NavController's current destination id, which is compared with ids from the
     * navigation graph.
     */
    private fun destination(activity: MainActivity) = (activity.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination!!.id

    /** The title → details rows of a list of item_info rows. */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }.associate {
        // associate keeps insertion order, so the values come out in row order; a repeated title
        // would keep only its last details.
        it.findViewById<TextView>(R.id.title).text.toString() to it.findViewById<TextView>(R.id.details).text.toString()
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * This is the same preferences file name that FileManagerTest uses for the first-start flags.
     */
    private val prefs = app.getSharedPreferences("settings_toolkit_av", Context.MODE_PRIVATE)

    /** Stores [key]'s daily timestamp on 31 December 2024, the highest day number a year has. */
    private fun storeOn31December2024(key: String) =
        prefs.edit().putLong(key, Calendar.getInstance().apply { set(2024, Calendar.DECEMBER, 31) }.timeInMillis).commit()

    /** The daily timestamp was renewed on opening the screen, a later calendar day than the stored one. */
    private fun assertRenewedToday(key: String) = assertTrue(System.currentTimeMillis() - prefs.getLong(key, -1L) < 60_000)

    @Test
    fun deviceScreenShowsBuildAndDisplayAndOpensBattery() {
        storeOn31December2024("WIDGET_CPU_LAST")
        val activity = launch("DEVICE_INFO")
        // Passes only if the key now holds a time within 60 s of the real clock, which the fake
        // looper does not move.
        assertRenewedToday("WIDGET_CPU_LAST")
        val metrics = activity.resources.displayMetrics
        // Map equality means exactly these four rows. Under Robolectric the brand reads
        // "Robolectric", and the resolution is width x height in pixels.
        assertEquals(
            mapOf("Brand" to "Robolectric", "Model" to Build.MODEL, "Android version" to Build.VERSION.RELEASE,
                "Resolution" to "${metrics.widthPixels}x${metrics.heightPixels}"),
            rows(activity.findViewById(R.id.rvInfo))
        )
        // The scan button navigates to the battery screen, checked by destination id after half a
        // second.
        activity.findViewById<View>(R.id.buttonScan).performClick()
        idle(500)
        assertEquals(R.id.infoBatteryFragment, destination(activity))
    }

    @Test
    fun memoryScreenShowsRamAndStorageFiguresAndInstalledApps() {
        // Worked figures: 8e9 total, 2e9 available and a 5e8 threshold produce the percentage and
        // the rows checked below.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(ActivityManager.MemoryInfo().apply {
            totalMem = 8_000_000_000L; availMem = 2_000_000_000L; threshold = 500_000_000L
        })
        // The count is taken after installing, so the expectation includes this package and
        // whatever Robolectric already lists.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.notes" })
        val apps = app.packageManager.getInstalledPackages(0).size
        storeOn31December2024("WIDGET_RAM_LAST")
        val activity = launch("DEVICE_MEMORY") {
            // A mounted primary volume whose uuid keys the free and total bytes set below.
            val volume = StorageVolumeBuilder("primary", File("storage"), "Internal storage", Process.myUserHandle(),
                Environment.MEDIA_MOUNTED).build()
            shadowOf(it.getSystemService(StorageManager::class.java)).addStorageVolume(volume)
            // 16e9 bytes free out of 64e9 total on this volume, seeded on the activity's own
            // StorageStatsManager.
            shadowOf(it.getSystemService(StorageStatsManager::class.java))
                .setStorageDeviceFreeAndTotalBytes(UUID.fromString(volume.uuid), 16_000_000_000L, 64_000_000_000L)
        }
        // (8e9 − 2e9) / 8e9 = 75%. The first tvValue in the window is the one holding the
        // percentage.
        assertEquals("75%", text(activity.window.decorView, R.id.tvValue))
        assertRenewedToday("WIDGET_RAM_LAST")
        val values = listOf(R.id.rowFreeReal, R.id.rowUse, R.id.rowTotalReal, R.id.rowLowScreenReceived, R.id.rowThreshold)
            .map { text(activity.findViewById(it), R.id.tvValue) }
        // Decimal gigabytes to one place: 2e9 / 1e9 = 2.0GB free, 6.0GB used, 8.0GB total and
        // 0.5GB threshold. The value false appears because the memory info's low-memory flag is
        // left unset.
        assertEquals(listOf("2.0GB", "6.0GB", "8.0GB", "false", "0.5GB"), values)
        // The app count and the storage figures are read on a background thread.
        repeat(50) { if (text(activity.window.decorView, R.id.tvCountApp).isEmpty()) { Thread.sleep(100); idle(250) } }
        // Up to 50 rounds of 100 ms real sleep plus 250 ms of fake time come first, so the
        // background count has arrived; the number appears in parentheses.
        assertEquals("($apps) apps installed", text(activity.window.decorView, R.id.tvCountApp))
        val storage = listOf(R.id.sixthMemoryStat, R.id.seventhMemoryStat, R.id.eighthMemoryStat)
            .map { text(activity.findViewById(it), R.id.tvValue) }
        // Free is 16e9, used is 64e9 − 16e9 = 48e9, and total is 64e9, each formatted by the
        // platform's short file size formatter for the activity.
        assertEquals(listOf(16_000_000_000L, 48_000_000_000L, 64_000_000_000L).map { Formatter.formatShortFileSize(activity, it) }, storage)
    }

    /**
     * Sticky, so a receiver registered later still gets it at once. EXTRA_TEMPERATURE is in tenths
     * of a degree, and EXTRA_LEVEL is out of an EXTRA_SCALE of 100.
     */
    private fun battery(level: Int, temperature: Int) = app.sendStickyBroadcast(
        Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
            .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC)
            .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
    )

    @Test
    fun batteryScreenFollowsBroadcastsAndTogglesOpenTheirSettings() {
        // The charge counter is in microampere-hours, so 1_800_000 shows as 1800 mAh, the second
        // row below.
        shadowOf(app.getSystemService(BatteryManager::class.java))
            .setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 1_800_000)
        storeOn31December2024("WIDGET_BATTERY_LAST")
        val activity = launch("DEVICE_BATTERY")
        assertRenewedToday("WIDGET_BATTERY_LAST")
        battery(45, 312)
        // Idles so the screen's receiver handles the broadcast before anything is read.
        idle(500)
        assertEquals("45%", text(activity.window.decorView, R.id.percentText))
        // 312 tenths gives 31.2℃; the later 250 gives 25.0℃, always with one decimal.
        assertEquals("31.2℃", text(activity.window.decorView, R.id.temperatureText))
        assertEquals(listOf("4000 mAh", "1800 mAh", "Good", "0 mAh"), rows(activity.findViewById(R.id.infoList)).values.toList())
        val image = activity.findViewById<View>(R.id.batteryImage)
        // The level bar is expected to be half the image width, rounded, after this broadcast.
        assertEquals(Math.round(image.width * 0.5).toInt(), activity.findViewById<View>(R.id.batteryLevel).width)
        battery(80, 250)
        idle(500)
        assertEquals("80%", text(activity.window.decorView, R.id.percentText))
        assertEquals("25.0℃", text(activity.window.decorView, R.id.temperatureText))

        val switches = activity.findViewById<RecyclerView>(R.id.energyList)
        val shadow = shadowOf(activity)
        // Clicks the switch in the energy row at this index. Rows are attached children, so all
        // five must be on screen.
        fun toggle(index: Int) = switches.getChildAt(index).findViewById<View>(R.id.switchCompat).performClick()
        toggle(0)
        // nextStartedActivity takes the recorded intent out, so each check sees the intent of its
        // own toggle.
        assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadow.nextStartedActivity.action)
        toggle(1)
        assertEquals("android.settings.NFC_SETTINGS", shadow.nextStartedActivity.action)
        toggle(2)
        assertEquals("android.settings.DISPLAY_SETTINGS", shadow.nextStartedActivity.action)
        toggle(3)
        // The fourth toggle opens no settings screen; instead it requests a permission with
        // request code 123.
        assertEquals(123, shadow.lastRequestedPermission.requestCode)
        toggle(4)
        // The fifth toggle starts the Wi-Fi panel for a result, so it lands in the for-result
        // record.
        assertEquals("android.settings.panel.action.WIFI", shadow.nextStartedActivityForResult.intent.action)
    }

    /** A statistics service whose every day has these Wi-Fi and mobile bytes. */
    private fun statsService(wifiBytes: Long, mobileBytes: Long): INetworkStatsService {
        // Only getDeviceSummaryForNetwork answers. It returns one entry with 1 packet, whose
        // received bytes are the Wi-Fi figure when the template matches Wi-Fi and the mobile
        // figure otherwise; other methods return null.
        val session = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(INetworkStatsSession::class.java)) { _, method, args ->
            if (method.name != "getDeviceSummaryForNetwork") null
            else NetworkStats(0L, 1).insertEntry(null,
                if ((args[0] as NetworkTemplate).matchRule == NetworkTemplate.MATCH_WIFI) wifiBytes else mobileBytes, 1, 0, 1)
        }
        // Every openSession* call gets that same session; other methods return null.
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(INetworkStatsService::class.java)) { _, method, _ ->
            if (method.name.startsWith("openSession")) session else null
        } as INetworkStatsService
    }

    /**
     * Sets one connection on the WifiManager of the given context. Tests call it for both the
     * activity's and the application's contexts, since each has its own manager, so either lookup
     * reports the same network.
     */
    private fun connect(context: Context, ssid: String, frequency: Int) {
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID(ssid); shadowOf(info).setFrequency(frequency)
        shadowOf(info).setBSSID("00:11:22:33:44:55")
        shadowOf(context.getSystemService(WifiManager::class.java)).setConnectionInfo(info)
    }

    @Test
    fun wifiScreenShowsConnectionAndTrafficRefreshesAndAsksForLocation() {
        // 1.5e9 received plus 0.5e9 sent = 2.0e9 bytes, shown as 2.00GB in the Traffic row.
        ShadowTrafficStats.setTotalRxBytes(1_500_000_000); ShadowTrafficStats.setTotalTxBytes(500_000_000)
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The IP row is expected to show this address without its prefix length.
        shadowOf(connectivity).setLinkProperties(connectivity.activeNetwork,
            LinkProperties().apply { addLinkAddress(LinkAddress("198.51.100.7/24")) })
        val activity = launch("DEVICE_WIFI") {
            // Replaces the network statistics service on the activity's base context only, before
            // onCreate, with a manager over the proxy reporting 3e9 Wi-Fi and 5e8 mobile bytes per
            // day.
            Shadow.extract<ShadowContextImpl>(it.baseContext).setSystemService(Context.NETWORK_STATS_SERVICE,
                NetworkStatsManager(it.baseContext, statsService(3_000_000_000L, 500_000_000L)))
            for (context in listOf(it.baseContext, app)) connect(context, "<unknown ssid>", 2412)
        }
        val info = activity.findViewById<RecyclerView>(R.id.infoRecycler)
        val shown = rows(info)
        assertEquals(listOf("<unknown ssid>", "198.51.100.7", "Connected", "2.00GB", "2412"),
            listOf("WAN name", "IP", "Status", "Traffic", "Frequency").map { shown[it] })
        val bar = activity.findViewById<RecyclerView>(R.id.barRecycler).getChildAt(0)
        // The first bar reads (3e9 + 5e8) / 1e9 = 3.5.
        assertEquals("3.5", text(bar, R.id.barView))

        for (context in listOf(activity, app)) connect(context, "<unknown ssid>", 5180)
        // No click happens here; the new frequency shows after 3 s of fake time, so the screen
        // rereads the connection on its own.
        idle(3000)
        assertEquals("5180", rows(info)["Frequency"])
        activity.findViewById<View>(R.id.clearButton).performClick()
        idle(250)
        // Clearing zeroes the Traffic row even though TrafficStats still reports 2e9 bytes.
        assertEquals("0.00GB", rows(info)["Traffic"])
        activity.findViewById<View>(R.id.detailsButton).performClick()
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).nextStartedActivity.action)

        val wifi = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!
        // The Wi-Fi screen showed this dialog under the tag "TAG" without any click in this test.
        val dialog = wifi.childFragmentManager.findFragmentByTag("TAG") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.confirmButton).performClick()
        idle(250)
        // Confirming leads to a request for fine location only.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.ACCESS_FINE_LOCATION), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        // Granting and renaming the network happen before the result is delivered, so the reread
        // triggered by the result sees "HomeNet".
        for (context in listOf(activity, app)) connect(context, "HomeNet", 5180)
        // 0 is PackageManager.PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        idle(250)
        // The WAN name row now shows the connected network's name.
        assertEquals("HomeNet", rows(info)["WAN name"])
    }
}
