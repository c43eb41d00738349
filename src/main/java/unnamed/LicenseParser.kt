/*
 * Reads the whole licence file into memory, then takes each library's text out of it using the
 * byte range on that library's metadata line. Blank metadata lines are skipped.
 */
package unnamed

import java.io.InputStream

/**
 * Reads the licence data files: each metadata line is "offset:length name", where offset and
 * length are the byte range of the library's licence text in the licences file.
 */
object LicenseParser {
    fun parse(metaStream: InputStream, licenseStream: InputStream): List<LicenseEntry> {
        val texts = licenseStream.use { it.readBytes() }
        return metaStream.bufferedReader().useLines { lines ->
            lines.filter { it.isNotBlank() }.map { line ->
                val range = line.substringBefore(' ')
                val name = line.substringAfter(' ').trim()
                val offset = range.substringBefore(':').toInt()
                val length = range.substringAfter(':').toInt()
                // The group id is the name up to its first colon, or empty if the name has none:
                // "androidx.core:core" gives "androidx.core".
                LicenseEntry(name, name.substringBefore(':', ""), String(texts, offset, length, Charsets.UTF_8))
            }.toList()
        }
    }
}
