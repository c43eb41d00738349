package unnamed

import java.io.File

/** Sizes of folders on plain File access. */
object FileSizeHelper {
    /** The bytes of [file], or of all files under it; hidden ones (a name starting with a dot) only when [countHidden]. */
    @JvmStatic
    fun getItemSize(file: File, countHidden: Boolean): Long =
        file.walkTopDown().onEnter { countHidden || it == file || !it.name.startsWith(".") }
            .filter { it.isFile && (countHidden || !it.name.startsWith(".")) }.sumOf { it.length() }
}
