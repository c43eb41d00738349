package unnamed

import android.content.Context
import android.os.Environment

/** Storage paths for the file manager's settings (FileManagerConfig.getInternalStoragePath, FileManagerConfig.getSdCardPath). */
object StorageUtils {
    /** Lower-case paths that name the internal storage, so they are never taken for an SD card. */
    @JvmField
    val EXCLUDED_PATHS: Collection<String> =
        listOf("/storage/emulated", "/storage/emulated/legacy", "/storage/self/primary", "/storage/sdcard0", "/mnt/sdcard", "/sdcard")

    /** The internal (primary external) storage root, without a trailing slash. */
    fun internalStoragePath(context: Context): String =
        Environment.getExternalStorageDirectory().absolutePath.trimEnd('/')
}
