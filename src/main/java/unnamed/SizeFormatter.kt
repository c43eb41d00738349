package unnamed

import java.util.Locale

/** Byte sizes as text, and the chunks that FileDirItem's natural name order compares. */
object SizeFormatter {
    /** E.g. 512 gives "512 B", 1536 gives "1.5 KB", 5 * 1024 * 1024 gives "5.0 MB". */
    @JvmStatic
    fun formatSize(bytes: Long): String {
        if (bytes < 1024) return "$bytes B"
        var value = bytes / 1024.0
        val units = arrayOf("KB", "MB", "GB", "TB")
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit])
    }

    @JvmStatic
    fun isDigit(c: Char): Boolean = c in '0'..'9'

    /** The run of digits, or of other characters, that starts at [index] of [text] ([length] long). */
    @JvmStatic
    fun getChunk(length: Int, index: Int, text: String): String {
        val digits = isDigit(text[index])
        var end = index + 1
        while (end < length && isDigit(text[end]) == digits) end++
        return text.substring(index, end)
    }
}
