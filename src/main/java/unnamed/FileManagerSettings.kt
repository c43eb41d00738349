/*
 * Returns a fresh FileManagerConfig on the "Prefs" file on every call.
 */
package unnamed

import android.content.Context

/** The file lists' settings, kept in the "Prefs" preferences that the storage helpers also read. */
object FileManagerSettings {
    @JvmStatic
    fun getConfig(context: Context) = FileManagerConfig(context, 3)
}
