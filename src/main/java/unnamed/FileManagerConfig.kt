/*
 * Reads and writes the file manager's settings in the private "Prefs" shared preferences, falling
 * back to resource values or to values worked out from the device when a key is absent. Each
 * instance keeps its context in primary and the preferences in secondary as untyped fields, so
 * every accessor casts them back before use. getSdCardPath probes environment variables, the app's
 * external files directories and /storage, then stores its answer under sd_card_path_2.
 * getInternalStoragePath likewise computes its default only while its key is missing.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import com.utils.antivirustoolkit.R
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.regex.Pattern

/**
 * The file manager's settings in the "Prefs" preferences: primary holds the context, secondary the
 * preferences (FileManagerSettings.getConfig).
 */
class FileManagerConfig {
    /**
     * Always the Context given to the constructor; the getters use it for resources.
     */
    var primary: Any? = null

    /**
     * Always the SharedPreferences opened in the constructor.
     */
    var secondary: Any? = null

    /**
     * Every kind, including the 3 used by getSdCardPath, opens the "Prefs" file.
     */
    constructor(context: Context, kind: Int) {
        // The when has only an else branch, so kind never changes what is opened.
        when (kind) {
            else -> {
                primary = context
                secondary = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE)
            }
        }
    }

    /** Whether the file lists show hidden files (FolderScanTask). */
    val showHidden: Boolean
        get() = (secondary as SharedPreferences).getBoolean("show_hidden", false)

    /**
     * Without a stored choice, the system theme is on by default from API 31.
     */
    fun isUsingSystemTheme(): Boolean {
        val prefs = secondary as SharedPreferences
        // Default is false up to API 30 and true from API 31; a stored value overrides both.
        return prefs.getBoolean("is_using_system_theme", Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
    }

    /**
     * The icon counts as modified whenever the colour differs from color_primary, so choosing that
     * exact colour clears the flag.
     */
    fun setAppIconColor(color: Int) {
        val prefs = secondary as SharedPreferences
        // Compared with the current resource value of color_primary.
        val modified = color != (primary as Context).resources.getColor(R.color.color_primary)
        // Two separate edits, each applied on its own.
        prefs.edit().putBoolean("is_using_modified_app_icon", modified).apply()
        prefs.edit().putInt("app_icon_color", color).apply()
    }

    fun getAppIconColor(): Int {
        return (secondary as SharedPreferences)
            .getInt("app_icon_color", (primary as Context).resources.getColor(R.color.default_app_icon_color))
    }

    fun getBackgroundColor(): Int {
        return (secondary as SharedPreferences)
            .getInt("background_color", (primary as Context).resources.getColor(R.color.default_background_color))
    }

    /**
     * A stored date_format always wins. Otherwise the locale's pattern picks one of the fixed
     * formats, and dd.MM.yyyy is used when none match.
     */
    fun getDateFormat(): String {
        val prefs = secondary as SharedPreferences
        val dateFormat: DateFormat = android.text.format.DateFormat.getDateFormat(primary as Context)
        val pattern = (dateFormat as SimpleDateFormat).toLocalizedPattern()
        // For example, "d MMMM y" normalises to "dmmmmy", which gives "d MMMM yyyy".
        val normalized = pattern.lowercase(Locale.getDefault()).replace(" ", "")
        val format = when (normalized) {
            "dmmmmy" -> "d MMMM yyyy"
            "mmmmdy" -> "MMMM d yyyy"
            "d.M.y" -> "dd.MM.yyyy"
            "mm-dd-y" -> "MM-dd-yyyy"
            "mm/dd/y" -> "MM/dd/yyyy"
            "y-mm-dd" -> "yyyy-MM-dd"
            "dd-mm-y" -> "dd-MM-yyyy"
            "dd/mm/y" -> "dd/MM/yyyy"
            else -> "dd.MM.yyyy"
        }
        return prefs.getString("date_format", format)!!
    }

    fun getInternalStoragePath(): String {
        val prefs = secondary as SharedPreferences
        // The default is computed only while the key is missing; once stored, the stored path is
        // returned and the empty default is never used.
        return prefs.getString(
            "internal_storage_path",
            if (prefs.contains("internal_storage_path")) "" else StorageUtils.internalStoragePath(primary as Context)
        )!!
    }

    fun getOtgPartition(): String {
        // Empty when nothing is stored; getSdCardPath then excludes no OTG path.
        return (secondary as SharedPreferences).getString("otg_partition_2", "")!!
    }

    fun getOtgRealPath(): String {
        return (secondary as SharedPreferences).getString("otg_real_path_2", "")!!
    }

    fun getPrimaryColor(): Int {
        return (secondary as SharedPreferences)
            .getInt("primary_color_2", (primary as Context).resources.getColor(R.color.default_primary_color))
    }

    /**
     * Computed once, then stored in sd_card_path_2, and later calls return the stored value, even
     * an empty one.
     */
    fun getSdCardPath(): String {
        val prefs = secondary as SharedPreferences
        // Checked first so detection runs only when nothing has been stored yet.
        val contains = prefs.contains("sd_card_path_2")
        var path = ""
        // The write goes through a new kind-3 instance, which is the "Prefs" file.
        if (!contains) {
            val context = primary as Context
            val paths = HashSet<String>()
            System.getenv("EXTERNAL_STORAGE")
            val secondaryStorage = System.getenv("SECONDARY_STORAGE")
            val emulatedTarget = System.getenv("EMULATED_STORAGE_TARGET")
            // Without EMULATED_STORAGE_TARGET, candidate roots come from the app's files directory
            // on each storage volume.
            if (TextUtils.isEmpty(emulatedTarget)) {
                // Entries can be null for volumes that are not available, hence filterNotNull.
                val dirs = context.getExternalFilesDirs(null)
                val absolutePaths = dirs.filterNotNull().map { it.absolutePath }
                for (dirPath in absolutePaths) {
                    // Cuts each app files dir back to its volume root, for example
                    // "/storage/ABCD-1234/Android/data/..." becomes "/storage/ABCD-1234/".
                    paths.add(dirPath.substring(0, dirPath.indexOf("Android/data")))
                }
            } else {
                val absolutePath = Environment.getExternalStorageDirectory().absolutePath
                // Splits, for example, "/storage/emulated/0" into "", "storage", "emulated" and
                // "0".
                val parts = Pattern.compile("/").split(absolutePath)
                // A numeric last segment is a user id. For example, ".../0" gives emulatedTarget +
                // "/0". A non-numeric one means the bare target is used.
                var lastPart = parts[parts.size - 1]
                try {
                    // Parsed only to test that the segment is numeric; the value is discarded.
                    Integer.valueOf(lastPart)
                } catch (e: NumberFormatException) {
                    lastPart = ""
                }
                if (TextUtils.isEmpty(lastPart)) {
                    paths.add(emulatedTarget!!)
                } else {
                    paths.add(emulatedTarget + File.separator + lastPart)
                }
            }
            if (!TextUtils.isEmpty(secondaryStorage)) {
                // The variable lists several paths separated by File.pathSeparator.
                val entries = Regex(File.pathSeparator).split(secondaryStorage!!)
                    .dropLastWhile { it.isEmpty() }.toTypedArray()
                // paths is a HashSet, so duplicates from the different sources collapse and
                // iteration follows the set's order, not insertion order.
                Collections.addAll(paths, *entries)
            }
            // Trailing slashes are trimmed so that comparisons and the pattern match see the same
            // form.
            val trimmed = paths.map { it.trimEnd('/') }.toTypedArray()
            val candidates = ArrayList<String>()
            // Runs in the HashSet's order, so "first" below means first in that order.
            for (candidate in trimmed) {
                // Drops the internal storage, /storage/emulated/0 and any path ending with the
                // stored OTG partition.
                if (candidate != StorageUtils.internalStoragePath(context) &&
                    !candidate.equals("/storage/emulated/0", ignoreCase = true) &&
                    (FileManagerConfig(context, 3).getOtgPartition().length == 0 ||
                            !candidate.endsWith(FileManagerConfig(context, 3).getOtgPartition()))
                ) {
                    candidates.add(candidate)
                }
            }
            val volumePattern = Pattern.compile("^/storage/[A-Za-z0-9]{4}-[A-Za-z0-9]{4}$")
            // A XXXX-XXXX volume under /storage is preferred. Otherwise the first candidate not in
            // EXCLUDED_PATHS is used, else "".
            var sdPath: String = candidates.firstOrNull { volumePattern.matcher(it).matches() }
                ?: (candidates.firstOrNull { !StorageUtils.EXCLUDED_PATHS.contains(it.lowercase(Locale.getDefault())) } ?: "")
            // The labelled run lets the /storage/sdcard1 case leave the block before the
            // preference write.
            run store@{
                if (sdPath.trimEnd('/').length == 0) {
                    // This fallback returns without writing the preference, so detection runs
                    // again on the next call.
                    val legacyCard = File("/storage/sdcard1")
                    if (legacyCard.exists()) {
                        path = legacyCard.absolutePath
                        return@store
                    }
                    // Here every candidate is in EXCLUDED_PATHS or there are none, so this takes
                    // the first one anyway.
                    val first = candidates.firstOrNull()
                    if (first != null) {
                        path = first
                    }
                    sdPath = path
                }
                // Last resort: scan /storage for XXXX-XXXX names, where the last match wins.
                // Errors are swallowed and leave the path empty.
                if (sdPath.length == 0) {
                    // The volume pattern without the /storage/ prefix, matched against bare folder
                    // names.
                    val namePattern = Pattern.compile("^[A-Za-z0-9]{4}-[A-Za-z0-9]{4}$")
                    try {
                        val files = File("/storage").listFiles()
                        if (files != null) {
                            for (file in files) {
                                if (namePattern.matcher(file.name).matches()) {
                                    sdPath = "/storage/" + file.name
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                // Reached on every path except /storage/sdcard1, so an empty result is stored too
                // and detection is not repeated.
                path = sdPath.trimEnd('/')
                val config = FileManagerConfig(context, 3)
                (config.secondary as SharedPreferences).edit().putString("sd_card_path_2", path).apply()
            }
        }
        // On the storing path the default equals the value just written; on the sdcard1 path
        // nothing was stored, so path itself is returned.
        return prefs.getString("sd_card_path_2", path)!!
    }

    fun getSorting(): Int {
        // Default is the default_sorting integer resource.
        return (secondary as SharedPreferences)
            .getInt("sort_order", (primary as Context).resources.getInteger(R.integer.default_sorting))
    }

    fun getTextColor(): Int {
        return (secondary as SharedPreferences)
            .getInt("text_color", (primary as Context).resources.getColor(R.color.default_text_color))
    }
}
