/*
 * Forwards broadcast intents to NotificationHelper.handleIntent; kinds 0 and 1 are handled alike,
 * and any other kind drops the intent.
 */
package unnamed

import android.content.Intent

/** Hands a received broadcast to the notification helper: kind 0 the event receiver, 1 the package receiver. */
class ReceiverCallback(val helper: NotificationHelper, val kind: Int) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        when (kind) {
            0, 1 -> NotificationHelper.handleIntent(helper, intent)
        }
    }
}
