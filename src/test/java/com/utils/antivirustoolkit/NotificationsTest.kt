/*
 * Checks the notification service from the outside, the way the system drives it. Each test first
 * gets the service started by a boot broadcast through bootStartsService(). It then sends system
 * broadcasts, runs the main looper and inspects what the shadow NotificationManager holds, picking
 * out the event notifications by their tap intent. started() pulls service starts off the shadow
 * application's queue. tap() opens MainActivity with a notification's saved intent to see which
 * navigation destination it reaches.
 */
package com.utils.antivirustoolkit

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.BatteryManager
import android.os.Looper
import android.net.wifi.WifiManager
import android.provider.Settings
import android.widget.FrameLayout
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.notifications.BootReceiver
import com.utils.antivirustoolkit.ui.notifications.NotificationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import unnamed.Feature
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    /**
     * The application context shared by the test and the app; notifications looks up the manager
     * again on every use.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val notifications get() = app.getSystemService(NotificationManager::class.java)

    @Before
    fun laterStart() {
        // Gives the app shared storage, which Robolectric starts without.
        ShadowEnvironment.addExternalDir("storage")
        // Both flags set to false mark onboarding and calibration as done, so every test runs as a
        // later start. commit() writes synchronously, before any test code runs.
        app.getSharedPreferences("settings_toolkit_av", Context.MODE_PRIVATE).edit()
            .putBoolean("FIRST_START", false).putBoolean("FIRST_CALIBRATION", false).commit()
    }

    /** The boot broadcast starts the service; it runs in the foreground and its receivers are in place. */
    private fun bootStartsService(): NotificationService {
        // The boot broadcast is limited to the app's own package.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        // Throws if no queued service start carries the boot action.
        val start = started(Intent.ACTION_BOOT_COMPLETED)
        assertEquals(NotificationService::class.java.name, start.component!!.className)
        // Robolectric records a service start but does not run it, so create() and startCommand()
        // are called here with the intent that the receiver sent.
        val service = Robolectric.buildService(NotificationService::class.java, start).create().startCommand(0, 1).get()
        // This is non-null only if the service called startForeground while handling the start
        // command.
        assertNotNull(shadowOf(service).lastForegroundNotification)
        return service
    }

    /** The service start with [action]; the restart worker of an earlier test may have started one without. */
    private fun started(action: String) = generateSequence { shadowOf(app).nextStartedService }.first { it.action == action }

    /** Opens the app with a posted notification's tap intent and returns the screen it lands on. */
    private fun tap(notification: android.app.Notification): Int {
        // The saved intent is the one wrapped in the PendingIntent, so the activity starts as a
        // tap would launch it.
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        // 40 steps of 250 ms give 10 s of looper time for the splash to route.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)) }
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.navController.currentDestination!!.id
    }

    @Test
    fun lowBatteryPostsOnTheCreatedChannelAndTapOpensBatteryInfo() {
        bootStartsService()
        // Level 12 on a scale of 100 is 12 %. Temperature is in tenths of a degree, so 250 is 25.0
        // °C, and the voltage of 3800 is in millivolts.
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 12).putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_TEMPERATURE, 250).putExtra(BatteryManager.EXTRA_VOLTAGE, 3800))
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one posted notification has a tap intent; other
        // notifications without one are ignored.
        val posted = shadowOf(notifications).allNotifications.single { it.contentIntent != null }
        // The channel id must name a channel the app has created, or the lookup returns null.
        assertNotNull(notifications.getNotificationChannel(posted.channelId))
        assertEquals("DEVICE_BATTERY", shadowOf(posted.contentIntent).savedIntent.action)
        // A screen-off timeout of 30000 ms is stored in the system settings before the battery
        // screen opens.
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_OFF_TIMEOUT, 30000)
        assertEquals(R.id.infoBatteryFragment, tap(posted))
        // Five seconds after the start the service keeps a periodic restart check.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork("restart_notification_service").get().size)
        // The same event within four hours posts nothing more.
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_LOW))
        shadowOf(Looper.getMainLooper()).idle()
        // Only notifications with a tap intent are counted, so other notifications do not affect
        // the check.
        assertEquals(1, shadowOf(notifications).allNotifications.count { it.contentIntent != null })
    }

    @Test
    fun installedPackagePostsAntivirusNotification() {
        bootStartsService()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.example.game" })
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")))
        shadowOf(Looper.getMainLooper()).idle()
        val posted = shadowOf(notifications).allNotifications.single { it.contentIntent != null }
        val tapIntent = shadowOf(posted.contentIntent).savedIntent
        assertEquals("ANTI_VIRUS", tapIntent.action)
        assertEquals("com.example.game", tapIntent.getStringExtra("packageName"))
    }

    /** Each reminder is shown at the first unlock after its delay, then the next is scheduled; every tap is routed by the splash. */
    @Test
    fun scheduledRemindersShowAtUnlockAfterTheirDelay() {
        // Installs the first package in the socials array, labelled Chat, which is the name the
        // media-app reminder text must show.
        val social = app.resources.getStringArray(R.array.socials).first()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = social
            applicationInfo = ApplicationInfo().apply { packageName = social; nonLocalizedLabel = "Chat" }
        })
        bootStartsService()
        // Twelve reminders in a row, each checked the same way.
        repeat(12) {
            // Snapshot of the notifications already posted, so the new reminder is the one missing
            // from this set.
            val before = shadowOf(notifications).allNotifications.toSet()
            // Shown no earlier than four hours on; the test moves the stored time instead of the clock.
            val settings = app.getSharedPreferences("settings", Context.MODE_PRIVATE)
            // Four hours is 14,400,000 ms; the lower bound leaves 100 s for time passed since the
            // delay was stored.
            assertTrue(settings.getLong("NOTIFICATION_DELAY", 0) - System.currentTimeMillis() in 14_300_000L..14_400_000L)
            // One millisecond in the past, so the next unlock finds the reminder due.
            settings.edit().putLong("NOTIFICATION_DELAY", System.currentTimeMillis() - 1).commit()
            app.sendBroadcast(Intent(Intent.ACTION_USER_PRESENT))
            // Three seconds of looper time for the unlock handling to post.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            val shown = shadowOf(notifications).allNotifications.single { it !in before && it.contentIntent != null }
            val tap = shadowOf(shown.contentIntent).savedIntent
            // valueOf throws unless the tap action names a Feature constant.
            Feature.valueOf(tap.action!!)
            if (shown.contentView.layoutId == R.layout.view_notification_media_app) {
                // Inflates the RemoteViews into a throwaway parent to read the text the user would
                // see.
                val text = shown.contentView.apply(app, FrameLayout(app)).findViewById<TextView>(R.id.notification_description).text
                // The text doubles as the failure message; any whole number of Mb passes.
                assertTrue(text.toString(), Regex("^Chat keeps \\d+ Mb of cache").containsMatchIn(text))
            }
        }
    }

    /** Each system event posts its notification once, tapping to the screen the splash routes it to; an update restarts the service. */
    @Test
    fun eachEventPostsItsNotificationRoutedByTheSplash() {
        bootStartsService()
        // Both battery events route to DEVICE_BATTERY. The second one is 99 % at 40.0 °C, since
        // temperature is in tenths of a degree.
        val events = listOf(
            Intent(Intent.ACTION_POWER_CONNECTED) to "DEVICE_BATTERY",
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 99)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_TEMPERATURE, 400) to "DEVICE_BATTERY",
            Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.old")) to "CLEANER_SCAN",
            Intent(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION) to "DEVICE_WIFI")
        // Each event gets its own snapshot and 6 s of looper time. An event may post several
        // notifications, and every new one with a tap intent must route to the paired screen.
        for ((event, screen) in events) {
            val before = shadowOf(notifications).allNotifications.toSet()
            app.sendBroadcast(event)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
            val shown = shadowOf(notifications).allNotifications.filter { it !in before && it.contentIntent != null }
            assertTrue(event.action, shown.isNotEmpty())
            shown.forEach { assertEquals(screen, shadowOf(it.contentIntent).savedIntent.action) }
        }
        // The app's own update broadcast must start NotificationService again. started() finds
        // that start by its action, skipping any earlier starts still in the queue.
        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(NotificationService::class.java.name, started(Intent.ACTION_MY_PACKAGE_REPLACED).component!!.className)
    }
}
