/*
 * Keeps intent callbacks in one process-wide list; subscribe appends to it and does not check for
 * duplicates.
 */
package unnamed

import android.content.Intent

/** In-app listeners of broadcast intents. */
object BroadcastBus {
    val listeners = mutableListOf<(Intent) -> Unit>()

    fun subscribe(listener: (Intent) -> Unit) {
        listeners.add(listener)
    }
}
