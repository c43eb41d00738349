package unnamed

import androidx.annotation.StringRes
import com.utils.antivirustoolkit.R

/**
 * The junk cleaner's categories. The order is fixed: SwitchingFunction1 kind 0 sorts MediaStore rows
 * by ordinal (0 ANR traces, 1 logs, 2 temporary files, 6 APK files); CACHE and THUMBNAILS only hold
 * those places and the scan fills neither.
 */
enum class JunkType(@StringRes val title: Int) {
    USAGE(R.string.junk_type_usage),
    LOG(R.string.junk_type_log),
    TEMP(R.string.junk_type_temp),
    EMPTY_FOLDERS(R.string.junk_type_empty_folders),
    CACHE(R.string.junk_type_cache),
    THUMBNAILS(R.string.junk_type_thumbnails),
    APK(R.string.junk_type_apk),
}
