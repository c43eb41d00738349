/*
 * Parses metadata lines of the form "offset:length name" against the bytes of a licences text.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class LicenseParserTest {

    /** Offsets and lengths count bytes of the licences file (UTF-8); blank lines are skipped; the group is the name before ':'. */
    @Test
    fun metadataLinesPickByteRangesOfTheLicenceText() {
        val licences = "MIT ©\nApache 2.0".toByteArray()
        // "MIT ©" is 6 bytes because © takes 2 in UTF-8, so after the newline the next text starts
        // at byte 7 and runs 10 bytes.
        val meta = "0:6 org.jsoup:jsoup\n\n7:10 plain-name\n"
        val entries = LicenseParser.parse(meta.byteInputStream(), licences.inputStream())
        assertEquals(listOf(LicenseEntry("org.jsoup:jsoup", "org.jsoup", "MIT ©"), LicenseEntry("plain-name", "", "Apache 2.0")), entries)
    }
}
