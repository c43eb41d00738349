/*
 * Byte sizes scale by 1024 up to TB, durations reduce to whole minutes, and getChunk splits names
 * into runs of digits and non-digits.
 */
package unnamed

import java.util.Locale

/** Texts for byte counts and durations shown on the screens, and the chunks that FileDirItem's natural name order compares. */
object SizeFormatter {
    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    /** 1536 gives "1.5 KB"; counts under 1 KB stay whole ("512 B"). */
    @JvmStatic
    fun formatSize(bytes: Long): String {
        var value = bytes.toDouble()
        var unit = 0
        // Stops at TB, so 2^50 bytes prints "1024.0 TB"; a negative count never enters the loop
        // and prints as "-5 B".
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return if (unit == 0) "$bytes B" else String.format(Locale.US, "%.1f %s", value, units[unit])
    }

    /** Milliseconds as hours and minutes: 5_400_000 gives "1h 30m", 90_000 gives "1m". */
    @JvmStatic
    fun formatDuration(millis: Long): String {
        // Integer division drops the seconds, so anything under 60_000 gives "0m".
        val minutes = millis / 60_000
        return if (minutes >= 60) "${minutes / 60}h ${minutes % 60}m" else "${minutes}m"
    }

    /**
     * Only ASCII 0 to 9, not other Unicode digits.
     */
    @JvmStatic
    fun isDigit(c: Char): Boolean = c in '0'..'9'

    /** The run of digits, or of other characters, that starts at [index] of [text] ([length] long). */
    @JvmStatic
    fun getChunk(length: Int, index: Int, text: String): String {
        // Needs index < length ≤ text.length; "ab12c" from index 2 gives "12".
        val digits = isDigit(text[index])
        var end = index + 1
        while (end < length && isDigit(text[end]) == digits) end++
        return text.substring(index, end)
    }
}
