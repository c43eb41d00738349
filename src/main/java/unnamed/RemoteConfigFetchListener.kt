/*
 * Starts NotificationService as a foreground service once the remote-config task completes,
 * copying the received broadcast's action onto the start intent.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.utils.antivirustoolkit.ui.notifications.BootReceiver
import com.utils.antivirustoolkit.ui.notifications.NotificationService

/** After the update's remote-config fetch ends, starts the notification service with the broadcast's action. */
class RemoteConfigFetchListener(
    val remoteConfig: FirebaseRemoteConfig,
    val receiver: BootReceiver,
    val context: Context,
    val intent: Intent?
) : OnCompleteListener<Boolean> {
    /**
     * Runs on success and on failure alike; the task's result is not read, so the service starts
     * either way.
     */
    override fun onComplete(task: Task<Boolean>) {
        val start = Intent(context, NotificationService::class.java)
        // A null intent or action leaves the start intent with no action.
        intent?.action?.let { start.action = it }
        try {
            ContextCompat.startForegroundService(context, start)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
