package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** A receiver that hands each broadcast to its callback. */
class ActionReceiver : BroadcastReceiver() {
    var callback: ((Intent) -> Unit)? = null

    override fun onReceive(context: Context, intent: Intent) {
        callback?.invoke(intent)
    }
}
