/*
 * title is a string resource, which JunkObserver shows as the row name while listing categories in
 * this declaration order. The constant's name travels as the type argument to the details screen,
 * so renaming a constant changes that argument.
 */
package unnamed

import androidx.annotation.StringRes
import com.utils.antivirustoolkit.R

/**
 * The junk cleaner's categories, in the order the junk screen lists them. SwitchingFunction1 kind 0
 * sorts MediaStore rows into USAGE (ANR traces), LOG, TEMP and APK; the scan fills neither CACHE nor
 * THUMBNAILS.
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
