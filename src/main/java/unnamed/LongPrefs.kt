/*
 * Reads, writes and removes Long values by key in settings_toolkit_av, the same file ListPrefs
 * uses. Writes go through apply, so they are saved to disk in the background while later reads see
 * them at once.
 */
package unnamed

import android.content.Context

/** Long values in the app's preferences file. */
object LongPrefs {
    private const val PREFS = "settings_toolkit_av"

    fun getLong(context: Context, key: String, defaultValue: Long): Long =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(key, defaultValue)

    fun putLong(context: Context, key: String, value: Long) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putLong(key, value).apply()
    }

    fun remove(context: Context, key: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(key).apply()
    }
}
