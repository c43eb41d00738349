/*
 * Every service built on this class enters the foreground in onCreate with a minimal,
 * lowest-priority notification on the helper's channel, and it does not allow binding.
 */
package unnamed

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.notifications.NotificationService

/**
 * Base of the notification service: creates its notification helper (which also creates the
 * channel) and puts the service in the foreground, as startForegroundService requires.
 */
abstract class NotificationController : Service() {
    var notificationHelper: NotificationHelper? = null

    override fun onCreate() {
        super.onCreate()
        // The helper is created before the notification is built, because building it needs the
        // channel. The cast requires the service to be a NotificationService.
        notificationHelper = ServiceHolder(this as NotificationService)
        val notification = NotificationCompat.Builder(this, NotificationHelper.CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_status)
            .setContentTitle(getString(R.string.app_name))
            .setPriority(NotificationCompat.PRIORITY_MIN)
            .build()
        // FOREGROUND_ID is this notification's id; a later notify with the same id replaces it.
        startForeground(FOREGROUND_ID, notification)
    }

    /**
     * Returning null means clients can only start this service, not bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        const val FOREGROUND_ID = 1
    }
}
