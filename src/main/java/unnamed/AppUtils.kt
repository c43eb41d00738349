package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import androidx.core.view.WindowCompat
import org.json.JSONArray
import androidx.documentfile.provider.DocumentFile
import java.text.Normalizer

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

    /** A list of strings stored as a JSON array; empty when absent. */
    fun getStringListPref(context: Context, key: String): List<String> {
        val array = JSONArray(prefs(context).getString(key, null) ?: return emptyList())
        return List(array.length()) { array.getString(it) }
    }

    /** The stored time, or -1 when none is stored. */
    fun getLong(context: Context, key: String): Long = prefs(context).getLong(key, -1L)

    fun putLong(context: Context, key: String, value: Long) {
        prefs(context).edit().putLong(key, value).apply()
    }

    // File paths for the file manager's FileDirItem and StorageAccess.

    /** The bytes of a document, or of all documents under it; hidden ones only when [countHidden]. */
    @JvmStatic
    fun getItemSize(file: DocumentFile, countHidden: Boolean): Long =
        if (!file.isDirectory) file.length()
        else file.listFiles().filter { countHidden || it.name?.startsWith(".") != true }.sumOf { getItemSize(it, countHidden) }

    /** [text] without its accents, so "é" sorts with "e". */
    @JvmStatic
    fun normalizeString(text: String): String =
        Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{InCombiningDiacriticalMarks}+"), "")

    /** The storage root that holds [path]: the primary volume's, or "/storage/<id>". */
    @JvmStatic
    fun getVolumeRootPath(context: Context, path: String): String {
        val primary = StorageVolumeUtils.getPrimaryStorageRoot(context)
        return if (path.startsWith(primary)) primary else "/storage/" + StorageVolumeUtils.getVolumeId(context, path)
    }

    /** The first folder of [path] under its volume ([mode] 0), or the first two ([mode] 1); null at the root. */
    @JvmStatic
    fun getRootSegment(context: Context, mode: Int, path: String): String? {
        val parts = path.removePrefix(getVolumeRootPath(context, path)).split('/').filter { it.isNotEmpty() }
        return if (parts.size <= mode) null else parts.take(mode + 1).joinToString("/")
    }

    @JvmStatic
    fun getRootPath(context: Context, mode: Int, path: String): String =
        getVolumeRootPath(context, path) + "/" + (getRootSegment(context, mode, path) ?: "")

    @JvmStatic
    fun getParentPath(path: String): String = path.trimEnd('/').substringBeforeLast('/')

    @JvmStatic
    fun getFileName(path: String): String = path.trimEnd('/').substringAfterLast('/')
}
