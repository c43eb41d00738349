package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import androidx.core.view.WindowCompat
import org.json.JSONArray

/**
 * The screens' shared helpers: the edge-to-edge window with the system bars' heights, and the app's
 * settings ("settings_toolkit_av").
 */
object AppUtils {
    private const val PREFS = "settings_toolkit_av"

    private fun prefs(context: Context): SharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** Draws the screen under transparent system bars; the screen pads itself by their heights. */
    fun setupSystemBars(activity: Activity) {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
    }

    fun getStatusBarHeight(activity: Activity): Int = systemDimen(activity, "status_bar_height")

    fun getNavigationBarHeight(activity: Activity): Int = systemDimen(activity, "navigation_bar_height")

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    private fun systemDimen(activity: Activity, name: String): Int {
        val id = activity.resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }

    @JvmOverloads
    fun getBooleanPref(context: Context, key: String, default: Boolean = false): Boolean =
        prefs(context).getBoolean(key, default)

    fun putBooleanPref(context: Context, key: String, value: Boolean) {
        prefs(context).edit().putBoolean(key, value).apply()
    }

    /** The stored time, or -1 when none is stored. */
    /** A list of strings stored as a JSON array; empty when absent. */
    fun getStringListPref(context: Context, key: String): List<String> {
        val array = JSONArray(prefs(context).getString(key, null) ?: return emptyList())
        return List(array.length()) { array.getString(it) }
    }

    fun getLong(context: Context, key: String): Long = prefs(context).getLong(key, -1L)

    fun putLong(context: Context, key: String, value: Long) {
        prefs(context).edit().putLong(key, value).apply()
    }
}
