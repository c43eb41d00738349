package unnamed

import android.os.Build

/** The Android versions that change storage access, and the file actions' runner. */
object BuildVersionUtils {
    /** Scoped storage: Android 11 and later. */
    @JvmStatic
    fun isScopedStorageSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

    /** Runs [task] off the main thread. */
    @JvmStatic
    fun execute(task: Runnable) = Thread(task).start()
}
