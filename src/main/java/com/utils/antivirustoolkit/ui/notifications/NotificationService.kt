/*
 * Runs as a sticky service that picks, builds and schedules the app's notifications through the
 * notificationHelper it inherits from NotificationController. onCreate registers two
 * ActionReceivers on the helper's application context: one for battery, power, Wi-Fi, screen and
 * in-app push actions, and one for package installs and removals, each wired to a ReceiverCallback
 * on the helper. Every onStartCommand reloads the settings, queues one randomly chosen delayed
 * notification for delayHours later and posts DelayedTaskRunnable five seconds on. shouldNotify
 * throttles each action to one pass per four hours, and buildBatteryNotification and
 * buildWiFiNotification turn events into NotificationPayload objects whose intents open
 * MainActivity.
 */
package com.utils.antivirustoolkit.ui.notifications

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.work.Configuration
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.analytics
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import java.util.Locale
import kotlin.random.Random
import unnamed.ActionReceiver
import unnamed.AppUtils
import unnamed.BatteryEvent
import unnamed.BatteryInfo
import unnamed.DelayedTaskRunnable
import unnamed.LongPrefs
import unnamed.ListPrefs
import unnamed.MessageFormatter
import unnamed.NotificationController
import unnamed.NotificationPayload
import unnamed.NotificationTexts
import unnamed.ReceiverCallback
import unnamed.SensorType

class NotificationService : NotificationController() {

    companion object {
        const val DEFAULT_ID = 0
    }

    var batteryInfo: BatteryInfo? = null
    var pendingNotification: NotificationPayload? = null
    // Notification id last posted for each action, so a new one replaces it
    val notificationIds = mutableMapOf<String?, Int>()
    /**
     * Read by loadSettings from the settings_2 preferences, defaulting to true when the key is
     * missing.
     */
    var actionedEnabled = true
    /**
     * Hours before the delayed notification fires; loadSettings overwrites it, and onStartCommand
     * turns 4 into 4 × 3,600,000 = 14,400,000 ms.
     */
    var delayHours: Long = 4

    /**
     * Also passes when notificationHelper is null, since a null screenOn is not equal to false. A
     * missing FIRST_START_TIME reads as 0, so the elapsed time is huge and the start-up window
     * never blocks.
     */
    fun shouldNotify(action: String): Boolean {
        // Nothing is shown while the screen is off or within 4 hours of the first start
        if (notificationHelper?.screenOn == false || (System.currentTimeMillis() - LongPrefs.getLong(this, "FIRST_START_TIME", 0L)) < 14400000L) {
            return false
        }

        // Only probes whether the action names a battery event; the result is not used
        try {
            BatteryEvent.valueOf(action)
        } catch (e: IllegalArgumentException) {
        }

        val now = System.currentTimeMillis()
        val lastTime = getSharedPreferences("settings_toolkit_av", Context.MODE_PRIVATE).getLong("last_$action", 0L)
        // The comparison is strict, so a call exactly four hours after the last one still fails,
        // while an action never seen before reads 0 and passes. The timestamp is saved only on
        // success, so refused calls do not push the window back.
        val enabled = (now - lastTime > 14400000L)
        if (enabled) {
            // The key written matches the key read above, last_ followed by the action, for
            // example last_JUNK for the action JUNK.
            AppUtils.putLong(
                this,
                "last_$action",
                System.currentTimeMillis()
            )
        }
        return enabled
    }

    fun buildBatteryNotification(event: BatteryEvent): NotificationPayload {

        // The range is inclusive, so one of five text variants, 1 to 5, is used for every string
        // of this notification.
        val variant = (1..5).random()

        val texts: NotificationTexts
        // Branches follow the declaration order of BatteryEvent, so reordering its constants
        // changes which texts each event gets; an ordinal above 5 throws.
        texts = when (event.ordinal) {
            0 -> NotificationTexts(
                getBatteryString(variant, "notification_battery_title"),
                getBatteryString(variant, "notification_battery_details"),
                getBatteryString(variant, "notification_battery_details_short"),
                getBatteryString(variant, "notification_battery_action"),
                variant
            )
            1 -> NotificationTexts(
                getBatteryString(variant, "notification_battery_full_title"),
                getBatteryString(variant, "notification_battery_full_details"),
                getBatteryString(variant, "notification_battery_full_details_short"),
                getBatteryString(variant, "notification_battery_full_action"),
                variant
            )
            2 -> NotificationTexts(
                getBatteryString(variant, "notification_battery_charging_title"),
                getBatteryString(variant, "notification_battery_charging_details"),
                getBatteryString(variant, "notification_battery_charging_details_short"),
                getBatteryString(variant, "notification_battery_charging_action"),
                variant
            )
            3 -> NotificationTexts(
                getBatteryString(variant, "notification_battery_disconnected_title"),
                getBatteryString(variant, "notification_battery_disconnected_details"),
                getBatteryString(variant, "notification_battery_disconnected_details_short"),
                getBatteryString(variant, "notification_battery_disconnected_action"),
                variant
            )
            4 -> NotificationTexts(
                getBatteryString(variant, "notification_battery_overheat_title"),
                getBatteryString(variant, "notification_battery_overheat_details"),
                getBatteryString(variant, "notification_battery_overheat_details_short"),
                getBatteryString(variant, "notification_battery_overheat_action"),
                variant
            )
            5 -> NotificationTexts(
                getBatteryString(variant, "notification_battery_delayed_title"),
                getBatteryString(variant, "notification_battery_delayed_details"),
                getBatteryString(variant, "notification_battery_delayed_details_short"),
                getBatteryString(variant, "notification_battery_delayed_action"),
                variant
            )
            else -> throw NoWhenBranchMatchedException()
        }

        val shortText = texts.shortDetails
        val intent = Intent(this, MainActivity::class.java)
        intent.action = "BATTERY_INFO"
        intent.putExtra("type", "actioned")
        // The raw extra joins the lower-cased event name and the variant, so FULL with variant 3
        // gives full_3.
        intent.putExtra("raw", "${event.toString().lowercase(Locale.ROOT)}_${texts.variant}")

        val layout: Int
        val expandedLayout: Int
        val color: Int
        // FULL and CONNECTED get the green layouts and colour; every other event gets the red
        // ones.
        if (event == BatteryEvent.FULL || event == BatteryEvent.CONNECTED) {
            layout = R.layout.view_notification_battery
            expandedLayout = R.layout.view_notification_battery_expanded
            color = R.color.colorStatusGreen
        } else {
            layout = R.layout.view_notification_battery_red
            expandedLayout = R.layout.view_notification_battery_expanded_red
            color = R.color.colorStatusRed
        }

        return NotificationPayload(
            texts.title,
            shortText,
            intent,
            layout,
            expandedLayout,
            color,
            texts.details,
            texts.actionLabel
        )
    }

    fun createPendingIntent(intent: Intent): PendingIntent {
        // Request code 0 with FLAG_UPDATE_CURRENT means intents that are equal apart from extras
        // share one PendingIntent, and the newest extras replace the older ones.
        // The splash routes the launch actions of Feature, so each section action is sent as its
        // launch action.
        val launch = Intent(intent).setAction(when (intent.action) {
            "ANTIVIRUS" -> "ANTI_VIRUS"
            "JUNK" -> "CLEANER_SCAN"
            "BATTERY_INFO" -> "DEVICE_BATTERY"
            "WIFI_INFO" -> "DEVICE_WIFI"
            "SENSORS_CALIBRATION" -> "TEST_SENSORS"
            else -> intent.action
        })
        // Intent(intent) above copies the caller's intent, so only the copy's action is rewritten,
        // and actions not listed pass through unchanged. FLAG_IMMUTABLE gives the explicit
        // mutability that Android 12 and later require.
        return PendingIntent.getActivity(this, 0, launch, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    fun pickSocialAppPackage(): String? {
        val socials = resources.getStringArray(R.array.socials)
        // Tries the listed apps in random order; null when none of them is installed.
        for (packageName in socials.toList().shuffled()) {
            // getApplicationInfo throws when the package is not installed, and the fallback then
            // makes the label equal the package name, which the check below treats as absent. An
            // installed app whose label is its own package name is skipped too.
            val packageLabel = try {
                packageManager.getApplicationInfo(packageName, 0).loadLabel(packageManager).toString()
            } catch (ignored: Exception) {
                packageName
            }
            if (packageLabel != packageName) return packageName
        }
        return null
    }

    /**
     * Carries no raw extra, unlike the battery and delayed notifications.
     */
    fun buildWiFiNotification(): NotificationPayload {
        val intent = Intent(this, MainActivity::class.java)
        intent.action = "WIFI_INFO"
        intent.putExtra("type", "actioned")
        return NotificationPayload(getString(R.string.notification_wifi_title), getString(R.string.notification_wifi_details), intent, R.layout.view_notification_wifi, R.layout.view_notification_wifi_expanded)
    }

    /** Keeps the ids of the shown notifications, by action, in the app's preferences. */
    fun storeNotificationIds() {
        // Each entry is written as action=id, and a null action key becomes null=id through the
        // string template.
        ListPrefs.write(this, "NOTIFICATION_IDS", notificationIds.map { "${it.key}=${it.value}" })
    }

    fun getBatteryString(variant: Int, name: String): String {
        // getIdentifier returns 0 when no string resource has the formatted name; that case falls
        // back to the generic battery title, as does a failing getString.
        val resId = resources.getIdentifier(MessageFormatter.format(variant, name, "_type_"), "string", packageName)
        try {
            return if (resId != 0) getString(resId) else getString(R.string.notification_info_battery_title)
        } catch (e: Exception) {
            e.printStackTrace()
            return getString(R.string.notification_info_battery_title)
        }
    }

    fun loadSettings() {
        actionedEnabled = applicationContext.getSharedPreferences("settings_2", Context.MODE_MULTI_PROCESS).getBoolean("notification_actioned_enabled", true)
        // LongPrefs is given a default of 4, so an unset delay keeps the four-hour schedule.
        delayHours = LongPrefs.getLong(applicationContext, "notification_delay", 4L)
    }

    fun logRestartEvent() {
        if (applicationContext != null) {
            try {
                // Failures in initialization or logging are only printed, so a restart event that
                // cannot be logged does not stop the start command.
                FirebaseApp.initializeApp(applicationContext)
                val firebaseAnalytics = Firebase.analytics
                firebaseAnalytics.logEvent("at_restart_update", null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Settings are read first because the delay passed on the next line comes from delayHours.
        loadSettings()
        scheduleNotification(delayHours * DateUtils.HOUR_IN_MILLIS)
        try {
            val builder = Configuration.Builder()
            builder.setMinimumLoggingLevel(Log.INFO).build()
            if (applicationContext != null) {
                // DelayedTaskRunnable runs on the main thread five seconds after the start command
                // rather than inside it.
                Handler(Looper.getMainLooper()).postDelayed(DelayedTaskRunnable(this, 0), 5000)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val action = intent?.action
        if (action == Intent.ACTION_MY_PACKAGE_REPLACED || action == Intent.ACTION_PACKAGE_REPLACED) {
            logRestartEvent()
        }
        // START_STICKY asks the system to recreate the service after it is killed; the intent
        // passed on such a restart can be null, and then no restart event is logged.
        return START_STICKY
    }

    /**
     * Draws one of 11 values, 0 to 10. Values 0 to 2 pick a sensor notification (3 in 11), while
     * antivirus (3 to 4), junk (5 to 6), battery info (7 to 8) and a social-app media notification
     * (9 to 10) each take 2 in 11. Nothing is scheduled when notificationHelper is null.
     */
    fun scheduleNotification(delayMillis: Long) {
        val random = Random
        when ((0..10).random(random)) {
            in 0..2 -> {
                notificationHelper?.let { helper ->
                    val sensor = SensorType.values().random(random).toString()
                    val title = getString(R.string.notification_media_description)
                    val details = getString(R.string.notification_media_description)
                    val intent = Intent(this, MainActivity::class.java)
                    intent.action = "SENSORS_CALIBRATION"
                    intent.putExtra("sensor", sensor)
                    intent.putExtra("raw", sensor)
                    intent.putExtra("type", "delayed")

                    helper.scheduleNotification(NotificationPayload(title, details, intent, R.layout.view_notification_universal, R.layout.view_notification_universal_expanded), delayMillis)
                }
            }
            in 3..4 -> {
                notificationHelper?.let { helper ->
                    val title = getString(R.string.notification_antivirus_title)
                    val details = getString(R.string.notification_antivirus_details)
                    val intent = Intent(this, MainActivity::class.java)
                    intent.action = "ANTIVIRUS"
                    intent.putExtra("type", "delayed")

                    helper.scheduleNotification(NotificationPayload(title, details, intent, R.layout.view_notification_universal, R.layout.view_notification_universal_expanded), delayMillis)
                }
            }
            in 5..6 -> {
                notificationHelper?.let { helper ->
                    val title = getString(R.string.notification_junk_title)
                    val details = getString(R.string.notification_junk_details)
                    val intent = Intent(this, MainActivity::class.java)
                    intent.action = "JUNK"
                    intent.putExtra("type", "delayed")

                    helper.scheduleNotification(NotificationPayload(title, details, intent, R.layout.view_notification_universal, R.layout.view_notification_universal_expanded), delayMillis)
                }
            }
            in 7..8 -> {
                notificationHelper?.let { helper ->
                    val title = getString(R.string.notification_info_battery_title)
                    val details = getString(R.string.notification_info_battery_title)
                    val intent = Intent(this, MainActivity::class.java)
                    intent.action = "BATTERY_INFO"
                    intent.putExtra("type", "delayed")

                    helper.scheduleNotification(NotificationPayload(title, details, intent, R.layout.view_notification_info_battery, R.layout.view_notification_info_battery_expanded), delayMillis)
                }
            }
            else -> {
                notificationHelper?.let { helper ->
                    val socialPackage = pickSocialAppPackage() ?: return@let
                    val title = getString(R.string.notification_media_description)
                    val details = getString(R.string.notification_media_description)
                    val intent = Intent(this, MainActivity::class.java)
                    intent.action = "JUNK"
                    intent.putExtra("packageName", socialPackage)
                    intent.putExtra("isMedia", true)
                    intent.putExtra("type", "delayed")
                    intent.putExtra("raw", socialPackage)

                    helper.scheduleNotification(NotificationPayload(title, details, intent, R.layout.view_notification_media_app, R.layout.view_notification_media_app_expanded), delayMillis)
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Receivers are registered only when notificationHelper exists, and both are stored on it
        // as eventReceiver and packageReceiver.
        notificationHelper?.let {
            val actions = arrayOf(
                Intent.ACTION_BATTERY_LOW,
                Intent.ACTION_BATTERY_CHANGED,
                Intent.ACTION_POWER_CONNECTED,
                Intent.ACTION_POWER_DISCONNECTED,
                WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION
            )
            val context = it.context
            val filter = IntentFilter()
            // The five entries of actions are added in order, then the screen actions and four
            // in-app push actions follow, all on the one receiver.
            for (i in 0 until 5) {
                filter.addAction(actions[i])
            }
            filter.addAction(Intent.ACTION_USER_PRESENT)
            filter.addAction(Intent.ACTION_SCREEN_OFF)
            filter.addAction("ACTION.BIG.PUSH.AT")
            filter.addAction("ACTION.SMALL.PUSH.AT")
            filter.addAction("ACTION.CUSTOM.PUSH.AT")
            filter.addAction("ACTION.OVERLAY.PUSH.AT")
            val eventReceiver = ActionReceiver()
            it.eventReceiver = eventReceiver
            eventReceiver.callback = ReceiverCallback(it, 0)

            val packageFilter = IntentFilter()
            packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED)
            packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED)
            // The package broadcasts carry a package: data URI, so without this scheme the filter
            // would not match them.
            packageFilter.addDataScheme("package")
            val packageReceiver = ActionReceiver()
            it.packageReceiver = packageReceiver
            packageReceiver.callback = ReceiverCallback(it, 1)

            // From Android 13 the export flag is passed directly. Older versions get the
            // not-exported flag through ContextCompat and register the package receiver with no
            // flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Registering on the application context ties the receivers to the process rather
                // than to this service's own context.
                context.applicationContext.registerReceiver(eventReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
                context.applicationContext.registerReceiver(packageReceiver, packageFilter, Context.RECEIVER_EXPORTED)
            } else {
                ContextCompat.registerReceiver(context.applicationContext, eventReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
                context.applicationContext.registerReceiver(packageReceiver, packageFilter)
            }
        }
    }

}
