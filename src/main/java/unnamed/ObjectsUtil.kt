package unnamed

import android.content.Context
import android.content.SharedPreferences

/** The file lists' settings, kept in the "Prefs" preferences that the storage helpers also read. */
object ObjectsUtil {
    @JvmStatic
    fun getSection(context: Context) = FileConfig(context)
}

class FileConfig(@JvmField val context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("Prefs", 0)

    @JvmField
    val showHidden: Boolean = prefs.getBoolean("show_hidden", false)

    /** FileDirItem.sortFlags; by name when unset. */
    fun getSortOrder(): Int = prefs.getInt("sort_order", 1)
}
