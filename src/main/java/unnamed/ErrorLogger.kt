/*
 * Writes recoverable errors to the platform log.
 */
package unnamed

import android.util.Log

/** Logs errors the app recovers from. */
object ErrorLogger {
    fun log(message: String?) {
        // A null message is logged as the text "null".
        Log.e("ErrorLogger", message.toString())
    }
}
