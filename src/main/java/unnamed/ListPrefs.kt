/*
 * Reads and writes lists of strings, stored as JSON arrays through Gson, in the
 * settings_toolkit_av preferences file.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson

/** String lists kept as JSON arrays in the app's preferences file. */
object ListPrefs {
    private const val PREFS = "settings_toolkit_av"

    fun read(context: Context, key: String): Collection<String> {
        // A key that was never written gives an empty list rather than null.
        val json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null) ?: return emptyList()
        return Gson().fromJson(json, Array<String>::class.java).toList()
    }

    fun write(context: Context, key: String, values: List<String>) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, Gson().toJson(values)).apply()
    }
}
