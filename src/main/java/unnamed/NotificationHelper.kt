package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.usage.StorageStats
import android.app.usage.StorageStatsManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.storage.StorageManager
import android.text.format.DateUtils
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity
import com.utils.antivirustoolkit.ui.event.EventLoggingWorker

import java.util.Objects
import java.util.concurrent.ThreadLocalRandom
import kotlin.math.roundToInt

abstract class NotificationHelper(val context: Context) {
    var notificationBuilder: NotificationCompat.Builder? = null
    var pushSettingsA: PushSettings? = null
    var pushSettingsB: PushSettings? = null
    var serviceWrapper: CompositeLoader? = null
    var screenOn = true
    var eventReceiver: ActionReceiver? = null
    var packageReceiver: ActionReceiver? = null

    init {
        BroadcastBus.subscribe { intent: Intent -> handleIntent(this, intent) }
        val channel = NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH).apply {
            description = "default chanel"
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            setBypassDnd(true)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setAllowBubbles(true)
            }
        }
        context.getSystemService(NotificationManager::class.java)
            .createNotificationChannel(channel)
    }

    fun showNotification(
        notificationData: NotificationPayload, isAction: Boolean
    ) {
        val id = ThreadLocalRandom.current().nextInt(10, 9999)
        val intent = notificationData.intent
        val color = notificationData.color
        intent.putExtra("notificationId", id)
        val service = (this as ServiceHolder).service
        val actionText = notificationData.actionText
        val title = notificationData.title
        val notificationId = service.notificationIds[intent.action]
        if (notificationId != null) {
            val notifier = service.notificationHelper
            if (notifier != null) {
                (notifier.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                    .cancel(notificationId)
            }

            service.notificationIds.remove(intent.action)
        }

        val layoutId = notificationData.layoutId
        val expandedLayoutId = notificationData.expandedLayoutId
        val contentView = RemoteViews(service.packageName, layoutId)
        val bigContentView = RemoteViews(service.packageName, expandedLayoutId)
        val packageExtra = intent.getStringExtra("packageName")

        if (intent.action == "SENSORS_CALIBRATION") {
            val sensorExtra = intent.getStringExtra("sensor")
            val sensor = SensorType.valueOf(sensorExtra ?: "")
            val sensorProblems = (ListPrefs.read(
                service.applicationContext, "UNPROCESSED_SENSOR_PROBLEMS"
            ) as Collection<String>).toMutableList()
            sensorProblems.add(sensor.toString())
            ListPrefs.write(service.applicationContext, "UNPROCESSED_SENSOR_PROBLEMS", sensorProblems)

            val icon = when (sensor) {
                SensorType.ACCELEROMETER -> R.drawable.ic_sensor_accelerometer
                SensorType.GYROSCOPE -> R.drawable.ic_sensor_gyroscope
                SensorType.COMPASS -> R.drawable.ic_sensor_compass
                SensorType.LIGHT -> R.drawable.ic_sensor_light
                SensorType.PROXIMITY -> R.drawable.ic_sensor_proximity
                SensorType.TOUCHSCREEN, SensorType.PIXEL -> R.drawable.ic_sensor_touch_screen
                SensorType.STEP -> R.drawable.ic_sensor_step
                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
            contentView.setImageViewResource(R.id.appIcon, icon)
            val bigIcon = when (sensor) {
                SensorType.ACCELEROMETER -> R.drawable.ic_sensor_accelerometer
                SensorType.GYROSCOPE -> R.drawable.ic_sensor_gyroscope
                SensorType.COMPASS -> R.drawable.ic_sensor_compass
                SensorType.LIGHT -> R.drawable.ic_sensor_light
                SensorType.PROXIMITY -> R.drawable.ic_sensor_proximity
                SensorType.TOUCHSCREEN, SensorType.PIXEL -> R.drawable.ic_sensor_touch_screen
                SensorType.STEP -> R.drawable.ic_sensor_step
                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
            bigContentView.setImageViewResource(R.id.appIcon, bigIcon)
            val sensorName = when (sensor) {
                SensorType.ACCELEROMETER -> R.string.sensor_accelerometer
                SensorType.GYROSCOPE -> R.string.sensor_gyroscope
                SensorType.COMPASS -> R.string.sensor_compass
                SensorType.LIGHT -> R.string.sensor_light
                SensorType.PROXIMITY -> R.string.sensor_proximity
                SensorType.TOUCHSCREEN -> R.string.sensor_screen_touch
                SensorType.PIXEL -> R.string.sensor_screen_pixels
                SensorType.STEP -> R.string.sensor_step
                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
            contentView.setTextViewText(
                R.id.notification_title,
                service.getString(R.string.notification_sensor_title, service.getString(sensorName))
            )
            val bigSensorName = when (sensor) {
                SensorType.ACCELEROMETER -> R.string.sensor_accelerometer
                SensorType.GYROSCOPE -> R.string.sensor_gyroscope
                SensorType.COMPASS -> R.string.sensor_compass
                SensorType.LIGHT -> R.string.sensor_light
                SensorType.PROXIMITY -> R.string.sensor_proximity
                SensorType.TOUCHSCREEN -> R.string.sensor_screen_touch
                SensorType.PIXEL -> R.string.sensor_screen_pixels
                SensorType.STEP -> R.string.sensor_step
                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
            bigContentView.setTextViewText(
                R.id.notification_title,
                service.getString(R.string.notification_sensor_title, service.getString(bigSensorName))
            )
            contentView.setTextViewText(R.id.detailsBtn, service.getString(R.string.notification_sensor_action))
            bigContentView.setTextViewText(R.id.detailsBtn, service.getString(R.string.notification_sensor_action))
        }

        if (intent.action == "ANTIVIRUS") {
            contentView.setImageViewResource(R.id.appIcon, R.drawable.ic_notification_antivirus)
            bigContentView.setImageViewResource(R.id.appIcon, R.drawable.ic_notification_antivirus)
            contentView.setTextViewText(R.id.notification_title, service.getString(R.string.notification_antivirus_title))
            bigContentView.setTextViewText(R.id.notification_title, service.getString(R.string.notification_antivirus_title))
            contentView.setTextViewText(R.id.notification_description, service.getString(R.string.notification_antivirus_details))
            bigContentView.setTextViewText(R.id.notification_description, service.getString(R.string.notification_antivirus_details))
            contentView.setTextViewText(R.id.notification_title, service.getString(R.string.notification_antivirus_title))
            contentView.setTextViewText(R.id.detailsBtn, service.getString(R.string.notification_antivirus_action))
            bigContentView.setTextViewText(R.id.detailsBtn, service.getString(R.string.notification_antivirus_action))
        }

        if ((intent.action == "JUNK" || intent.action == null) && packageExtra == null) {
            intent.action = "JUNK"
            contentView.setImageViewResource(R.id.appIcon, R.drawable.ic_notification_junk)
            bigContentView.setImageViewResource(R.id.appIcon, R.drawable.ic_notification_junk)
            contentView.setTextViewText(R.id.notification_title, service.getString(R.string.notification_junk_title))
            bigContentView.setTextViewText(R.id.notification_title, service.getString(R.string.notification_junk_title))
            contentView.setTextViewText(R.id.notification_description, service.getString(R.string.notification_junk_details))
            bigContentView.setTextViewText(R.id.notification_description, service.getString(R.string.notification_junk_details))
            contentView.setTextViewText(R.id.notification_title, service.getString(R.string.notification_junk_title))
            contentView.setTextViewText(R.id.detailsBtn, service.getString(R.string.notification_junk_action))
            bigContentView.setTextViewText(R.id.detailsBtn, service.getString(R.string.notification_junk_action))
        }

        if (intent.getBooleanExtra("isMedia", false) && packageExtra != null) {
            val appName = try {
                val appInfo = service.packageManager.getApplicationInfo(
                    packageExtra, 0
                )
                appInfo.loadLabel(service.packageManager).toString()
            } catch (e: Exception) {
                packageExtra
            }

            val storageStats: StorageStats? = try {
                val storageStatsManager =
                    service.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager
                storageStatsManager.queryStatsForPackage(
                    StorageManager.UUID_DEFAULT,
                    packageExtra,
                    Process.myUserHandle()
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            val appIcon: Drawable? = try {
                service.packageManager.getApplicationIcon(packageExtra)
            } catch (e: Exception) {
                null
            }
            val appIconBitmap: Bitmap? = appIcon?.toBitmap(150, 150, null)

            contentView.setImageViewBitmap(R.id.appIcon, appIconBitmap)
            bigContentView.setImageViewBitmap(R.id.appIcon, appIconBitmap)
            contentView.setTextViewText(
                R.id.notification_description, service.getString(
                    R.string.notification_media_description, appName,
                    if (storageStats != null) {
                        SizeFormatter.formatSize(storageStats.cacheBytes)
                    } else {
                        "${(85..345).random()} Mb"
                    }
                )
            )
            bigContentView.setTextViewText(R.id.notification_title, appName)
            bigContentView.setTextViewText(
                R.id.cache, if (storageStats != null) {
                    SizeFormatter.formatSize(storageStats.cacheBytes)
                } else {
                    "${(85..345).random()} Mb"
                }
            )
            bigContentView.setTextViewText(
                R.id.temp, if (storageStats != null) {
                    SizeFormatter.formatSize(storageStats.dataBytes)
                } else {
                    "${(85..345).random()} Mb"
                }
            )
        } else if (packageExtra != null && (intent.action == "ANTIVIRUS" || intent.action == "JUNK")) {
            val appName = try {
                val appInfo = service.packageManager.getApplicationInfo(
                    packageExtra, 0
                )
                appInfo.loadLabel(service.packageManager).toString()
            } catch (e: Exception) {
                packageExtra
            }

            val appTitle = if (intent.action == "ANTIVIRUS") {
                service.getString(R.string.notification_app_installed_title, appName)
            } else {
                service.getString(R.string.notification_app_unistaled_title, appName)
            }

            val appIcon: Drawable? = try {
                service.packageManager.getApplicationIcon(packageExtra)
            } catch (e: Exception) {
                null
            }
            val appIconBitmap: Bitmap? = appIcon?.toBitmap(150, 150, null)

            contentView.setTextViewText(R.id.notification_title, appTitle)
            bigContentView.setTextViewText(R.id.notification_title, appTitle)
            contentView.setImageViewBitmap(R.id.appIcon, appIconBitmap)
            bigContentView.setImageViewBitmap(R.id.appIcon, appIconBitmap)
        }

        if (intent.action == "BATTERY_INFO") {
            contentView.setTextViewText(R.id.percentage, "${service.batteryInfo?.level}%")
            when (service.batteryInfo?.level) {
                in 0..10 -> contentView.setImageViewResource(
                    R.id.batteryView, R.drawable.img_battery_notification_10
                )

                in 10..20 -> contentView.setImageViewResource(
                    R.id.batteryView, R.drawable.img_battery_notification_20
                )

                in 20..35 -> contentView.setImageViewResource(
                    R.id.batteryView, R.drawable.img_battery_notification_40
                )

                in 35..55 -> contentView.setImageViewResource(
                    R.id.batteryView, R.drawable.img_battery_notification_50
                )

                in 55..70 -> contentView.setImageViewResource(
                    R.id.batteryView, R.drawable.img_battery_notification_70
                )

                in 70..90 -> contentView.setImageViewResource(
                    R.id.batteryView, R.drawable.img_battery_notification_90
                )

                else -> contentView.setImageViewResource(
                    R.id.batteryView, R.drawable.img_battery_notification_100
                )
            }

            contentView.setTextViewText(R.id.notification_title, title)
            contentView.setTextViewText(
                R.id.notification_description, notificationData.description
            )
            contentView.setTextViewText(R.id.detailsBtn, actionText)

            when (service.batteryInfo?.level) {
                in 0..10 -> bigContentView.setImageViewResource(
                    R.id.batteryView, R.drawable.img_battery_notification_big_10
                )

                in 10..20 -> bigContentView.setImageViewResource(
                    R.id.batteryView, R.drawable.img_battery_notification_big_20
                )

                in 20..35 -> bigContentView.setImageViewResource(
                    R.id.batteryView, R.drawable.img_battery_notification_big_30
                )

                in 35..55 -> bigContentView.setImageViewResource(
                    R.id.batteryView, R.drawable.img_battery_notification_big_50
                )

                in 55..70 -> bigContentView.setImageViewResource(
                    R.id.batteryView, R.drawable.img_battery_notification_big_70
                )

                in 70..90 -> bigContentView.setImageViewResource(
                    R.id.batteryView, R.drawable.img_battery_notification_big_90
                )

                else -> bigContentView.setImageViewResource(
                    R.id.batteryView, R.drawable.img_battery_notification_big_100
                )
            }

            bigContentView.setTextViewText(R.id.percentage, "${service.batteryInfo?.level}%")
            bigContentView.setTextViewText(R.id.temperature, "${service.batteryInfo?.temperature}℃")
            bigContentView.setTextViewText(R.id.voltage, "${(service.batteryInfo?.voltage ?: 1) / 1000f}V")
            bigContentView.setTextViewText(R.id.notification_title, title)
            bigContentView.setTextViewText(
                R.id.notification_description, notificationData.expandedDescription
            )
            bigContentView.setTextViewText(R.id.detailsBtn, actionText)
        }

        if (intent.action == "WIFI_INFO") {
            val wifiManager =
                service.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo = wifiManager.connectionInfo

            val rssi = wifiInfo.rssi
            val signalLevel = WifiManager.calculateSignalLevel(rssi, 5) + 1
            val name = WifiInfoUtils.getWifiName(service)
            val display = if (name.contains("unknown", true)) {
                "WIFI network"
            } else {
                name
            }
            WifiInfoUtils.getWifiSecurity(service)
            val signalStrength = when (signalLevel) {
                1 -> "0%"
                2 -> "30%"
                3 -> "50%"
                4 -> "75%"
                5 -> "100%"
                else -> "0%"
            }

            contentView.setTextViewText(R.id.notification_title, display)
            bigContentView.setTextViewText(R.id.notification_title, display)
            bigContentView.setTextViewText(R.id.signal, signalStrength)
        }

        contentView.setOnClickPendingIntent(R.id.detailsBtn, service.createPendingIntent(intent))
        bigContentView.setOnClickPendingIntent(R.id.detailsBtn, service.createPendingIntent(intent))

        val type = Feature.valueOf(intent.action ?: "SENSORS_CALIBRATION")
        val unprocessedProblems = (ListPrefs.read(
            service.applicationContext, "UNPROCESSED_PROBLEMS"
        ) as Collection<String>).toMutableList()
            .apply {
                add(type.toString())
            }
        ListPrefs.write(service.applicationContext, "UNPROCESSED_PROBLEMS", unprocessedProblems)

        notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_notification_overlay)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_CALL)

        notificationBuilder!!.setGroup("CUSTOM")
        notificationBuilder!!.setGroupSummary(true)
        notificationBuilder!!.setSmallIcon(R.drawable.ic_notification_status)
        notificationBuilder!!.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        notificationBuilder!!.setStyle(NotificationCompat.DecoratedCustomViewStyle())
        notificationBuilder!!.setCustomContentView(contentView)
        notificationBuilder!!.setCustomHeadsUpContentView(contentView)
        notificationBuilder!!.setCustomBigContentView(bigContentView)
        notificationBuilder!!.setAutoCancel(false)
        notificationBuilder!!.setAllowSystemGeneratedContextualActions(false)

        if (color != 0) {
            notificationBuilder!!.setColorized(true)
            notificationBuilder!!.setColor(context.getColor(color))
        }

        notificationBuilder!!.setDefaults(NotificationCompat.DEFAULT_SOUND)
        notificationBuilder!!.setPriority(NotificationCompat.PRIORITY_HIGH)
        notificationBuilder!!.setCategory(NotificationCompat.CATEGORY_CALL)
        notificationBuilder!!.setStyle(NotificationCompat.DecoratedCustomViewStyle())

        val pendingIntent = service.createPendingIntent(intent)
        notificationBuilder!!.setContentIntent(pendingIntent)

        val notification: Notification = notificationBuilder!!.build()
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(
            id, notification
        )

        var action = intent.action
        if (!isAction) {
            // "$$$" marks a notification that was shown from the delayed queue
            action = action + "$$$"
        }
        run {
            if (action == null) {
                action = ""
            }
            val delayed = action.contains("$$$", false)
            service.notificationIds[action.replace("$$$", "", false)] = id
            service.storeNotificationIds()
            if (delayed) {
                service.scheduleNotification(service.delayHours * DateUtils.HOUR_IN_MILLIS)
            }
            FirebaseApp.initializeApp(service.applicationContext)
            val analytics: FirebaseAnalytics = Firebase.analytics
            if (notificationData.intent.action != null) {
                analytics.logEvent("at_push_shown", null)
            }
            val exitTime = LongPrefs.getLong(service.applicationContext, "exit_time", -1L)
            if (exitTime != -1L && System.currentTimeMillis() - exitTime > DateUtils.HOUR_IN_MILLIS) {
                val exitScreen = service.applicationContext.getSharedPreferences("settings_2", Context.MODE_MULTI_PROCESS)
                    .getString("exit_screen", "")
                val exitSection = service.applicationContext.getSharedPreferences("settings_2", Context.MODE_MULTI_PROCESS)
                    .getString("exit_section", "")
                val exitCounter = LongPrefs.getLong(service.applicationContext, "exit_counter", 0L)
                if (!exitScreen.isNullOrEmpty() && !exitSection.isNullOrEmpty()) {
                    val pairs = arrayOf<Pair<String, Any?>>(
                        Pair("exit_screen", exitScreen),
                        Pair("exit_section", exitSection),
                        Pair("exit_counter", exitCounter)
                    )
                    val dataBuilder = Data.Builder()
                    for (pair in pairs) {
                        dataBuilder.put(pair.first, pair.second)
                    }
                    val data = dataBuilder.build()
                    try {
                        if (service.applicationContext != null) {
                            val request = OneTimeWorkRequest.Builder(EventLoggingWorker::class.java)
                                .setInputData(data).build()
                            WorkManager.getInstance(service.applicationContext).enqueue(request)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                LongPrefs.remove(service, "exit_time")
            }
        }
    }

    fun scheduleNotification(notificationData: NotificationPayload, delayMillis: Long) {
        (this as ServiceHolder).service.pendingNotification = notificationData
        val notificationTime = System.currentTimeMillis() + delayMillis
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
            .putLong("NOTIFICATION_DELAY", notificationTime).apply()
    }

    fun showPendingNotification() {
        if (System.currentTimeMillis() >= context.getSharedPreferences(
                "settings", Context.MODE_PRIVATE
            ).getLong("NOTIFICATION_DELAY", 0) && context.getSharedPreferences(
                "settings", Context.MODE_PRIVATE
            ).getLong("NOTIFICATION_DELAY", 0) != 0L
        ) {
            context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putLong("NOTIFICATION_DELAY", 0L).apply()
            val service = (this as ServiceHolder).service
            Objects.toString(service.pendingNotification)
            val notification = service.pendingNotification

            if (screenOn && notification != null) {
                showNotification(notification, false)
            }
        }
    }

    companion object {
        const val CHANNEL_ID = "av_toolkit"

        @JvmStatic
        fun handleIntent(
            helper: NotificationHelper, intent: Intent
        ) {
            val service = (helper as ServiceHolder).service

            if (service.actionedEnabled) {
                when (intent.action) {
                    Intent.ACTION_BATTERY_CHANGED -> {
                        val batteryPct = (
                            (intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100).toFloat() /
                                intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                        ).roundToInt()
                        intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
                        intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)
                        val voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)
                        service.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
                        val technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY) ?: "Unknown"
                        val temperature =
                            intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0f

                        service.batteryInfo = BatteryInfo(
                            batteryPct, 0, "", 0, 0, temperature, technology, "", "", voltage
                        )
                        if (batteryPct < 20) {
                            if (service.shouldNotify("LOW")) {
                                service.notificationHelper?.showNotification(
                                    service.buildBatteryNotification(BatteryEvent.LOW),
                                    true
                                )
                            }
                        }
                        if ((service.batteryInfo?.level ?: 0) > 97) {
                            if (service.shouldNotify("FULL")) {
                                service.notificationHelper?.showNotification(
                                    service.buildBatteryNotification(BatteryEvent.FULL),
                                    true
                                )
                            }
                        }
                        if ((service.batteryInfo?.temperature ?: 0.0f) > 32.0f) {
                            if (service.shouldNotify("TEMPERATURE")) {
                                service.notificationHelper?.showNotification(
                                    service.buildBatteryNotification(BatteryEvent.TEMPERATURE),
                                    true
                                )
                            }
                        }
                    }

                    Intent.ACTION_BATTERY_LOW -> {
                        if (service.shouldNotify("LOW")) {
                            service.notificationHelper?.showNotification(
                                service.buildBatteryNotification(BatteryEvent.LOW),
                                true
                            )
                        }
                    }

                    Intent.ACTION_POWER_CONNECTED -> {
                        if (service.shouldNotify("CONNECTED")) {
                            service.notificationHelper?.showNotification(
                                service.buildBatteryNotification(BatteryEvent.CONNECTED),
                                true
                            )
                        }
                    }

                    Intent.ACTION_POWER_DISCONNECTED -> {
                        if (service.shouldNotify("DISCONNECTED")) {
                            service.notificationHelper?.showNotification(
                                service.buildBatteryNotification(BatteryEvent.DISCONNECTED),
                                true
                            )
                        }
                    }

                    "android.net.wifi.supplicant.CONNECTION_CHANGE" -> {
                        Handler(Looper.getMainLooper()).postDelayed({
                            service.notificationHelper?.showNotification(
                                service.buildWiFiNotification(),
                                true
                            )
                        }, 5000L)
                    }

                    Intent.ACTION_PACKAGE_REMOVED -> {
                        if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false) && service.shouldNotify(Intent.ACTION_PACKAGE_REMOVED)) {
                            val notifier = service.notificationHelper
                            if (notifier != null) {
                                val packageName = intent.data?.schemeSpecificPart ?: ""
                                val mainIntent = Intent(service, MainActivity::class.java).apply {
                                    action = "JUNK"
                                    putExtra("packageName", packageName)
                                    putExtra("type", "actioned")
                                    putExtra("raw", "removed")
                                }

                                notifier.showNotification(
                                    NotificationPayload(
                                        service.getString(
                                            R.string.notification_app_unistaled_title,
                                            packageName
                                        ), service.getString(
                                            R.string.notification_app_unistaled_details
                                        ), mainIntent,
                                        R.layout.view_notification_app_unistall,
                                        R.layout.view_notification_app_unistall_expanded
                                    ), true
                                )
                            }
                        }
                    }

                    Intent.ACTION_PACKAGE_ADDED -> {
                        if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false) && service.shouldNotify(Intent.ACTION_PACKAGE_ADDED)) {
                            val notifier = service.notificationHelper
                            if (notifier != null) {
                                val packageName = intent.data?.schemeSpecificPart ?: ""
                                val mainIntent = Intent(service, MainActivity::class.java).apply {
                                    action = "ANTIVIRUS"
                                    putExtra("packageName", packageName)
                                    putExtra("type", "actioned")
                                    putExtra("raw", "installed")
                                }

                                notifier.showNotification(
                                    NotificationPayload(
                                        service.getString(
                                            R.string.notification_app_installed_title,
                                            packageName
                                        ), service.getString(R.string.notification_app_installed_details),
                                        mainIntent,
                                        R.layout.view_notification_app_install,
                                        R.layout.view_notification_app_install_expanded
                                    ), true
                                )
                            }
                        }
                    }
                }
            }

            when (intent.action) {
                "ACTION.BIG.PUSH.AT" -> {
                    helper.showPendingNotification()
                }

                "ACTION.OVERLAY.PUSH.AT" -> {
                    helper.showPendingNotification()
                }

                "ACTION.SMALL.PUSH.AT" -> {
                    helper.showPendingNotification()
                }

                Intent.ACTION_BATTERY_CHANGED -> {
                }

                Intent.ACTION_BATTERY_LOW -> {
                }

                Intent.ACTION_BATTERY_OKAY -> {
                }

                Intent.ACTION_SCREEN_OFF -> {
                    helper.screenOn = false
                }

                Intent.ACTION_USER_PRESENT -> {
                    helper.screenOn = true
                    Handler(Looper.getMainLooper()).postDelayed(
                        { helper.showPendingNotification() }, 2500L
                    )
                }

                "ACTION.CUSTOM.PUSH.AT" -> {
                    helper.showPendingNotification()
                }

                else -> return
            }
        }
    }
}
