/*
 * Runs kind-specific follow-up work after the notification service starts; kind 0 schedules the
 * periodic restart check through WorkManager.
 */
package unnamed

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.utils.antivirustoolkit.ui.notifications.NotificationService
import com.utils.antivirustoolkit.ui.notifications.RestartServiceWorker
import java.util.concurrent.TimeUnit

/** Work posted after the notification service starts, chosen by [kind]. */
class DelayedTaskRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        // Only kind 0 does anything; other kinds run as no-ops.
        when (kind) {
            0 -> {
                // Keeps one periodic check that restarts the service if the system stopped it.
                val service = target as NotificationService
                // Fifteen minutes is the shortest interval WorkManager allows for periodic work.
                val request = PeriodicWorkRequest.Builder(RestartServiceWorker::class.java, 15, TimeUnit.MINUTES).build()
                // KEEP leaves an already-enqueued request under this name in place, so posting
                // this again does not reset its schedule.
                WorkManager.getInstance(service.applicationContext)
                    .enqueueUniquePeriodicWork("restart_notification_service", ExistingPeriodicWorkPolicy.KEEP, request)
            }
        }
    }
}
