/*
 * Acts as the per-row callback for FolderLoader.query: reads one MediaStore row, decides by
 * category whether it belongs and appends a FileDirItem. A failure while reading a row skips only
 * that row.
 */
package unnamed

import android.database.Cursor

/**
 * Adds each MediaStore row of [category] ("downloads", "images", "videos", "audio", "documents")
 * to [files]; hidden files (a name starting with a dot) only when [showHidden].
 */
class FolderFilter(
    private val showHidden: Boolean,
    private val category: String,
    private val files: ArrayList<FileDirItem>,
) : (Cursor) -> Unit {
    override fun invoke(cursor: Cursor) {
        try {
            // A missing MIME type becomes "", so such rows can match only downloads, which tests
            // the path instead.
            val mimeType = (cursor.getString(cursor.getColumnIndexOrThrow("mime_type")) ?: "").lowercase()
            // Rows without a file path are skipped.
            val path = cursor.getString(cursor.getColumnIndexOrThrow("_data")) ?: return
            val name = cursor.getString(cursor.getColumnIndexOrThrow("_display_name")) ?: path.substringAfterLast('/')
            if (!showHidden && name.startsWith(".")) return
            val matches = when (category) {
                "downloads" -> path.contains("/Download/")
                "images" -> mimeType.startsWith("image/")
                "videos" -> mimeType.startsWith("video/")
                "audio" -> mimeType.startsWith("audio/")
                else -> mimeType.startsWith("text/") || mimeType in documentTypes ||
                    mimeType.startsWith("application/vnd.openxmlformats") || mimeType.startsWith("application/vnd.ms-") ||
                    mimeType.startsWith("application/vnd.oasis.opendocument")
            }
            if (matches) {
                val size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"))
                // date_modified is in seconds; times 1000 gives milliseconds, so 1000 becomes
                // 1000000.
                val modified = 1000L * cursor.getLong(cursor.getColumnIndexOrThrow("date_modified"))
                files.add(FileDirItem(0, path, size, false, 64, modified, name))
            }
        } catch (ignored: Exception) {
        }
    }

    private companion object {
        val documentTypes = setOf("application/pdf", "application/msword", "application/rtf", "application/json", "application/xml")
    }
}
