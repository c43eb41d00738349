/*
 * Feeds a MatrixCursor of MediaStore-style rows to SwitchingFunction1 once for each JunkType and
 * records which paths each type keeps.
 */
package unnamed

import android.database.MatrixCursor
import android.os.Environment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JunkCategoriesTest {

    /** Each MediaStore row goes to the category its path names: ANR traces, .log, tmp/.temp, .apk; rows without a MIME type are skipped. */
    @Test
    fun rowsAreSortedByPath() {
        val anr = Environment.getDataDirectory().path + "/anr/traces.txt"
        // a.LOG, e.txt and f.apk are rows that no type keeps: the match is case-sensitive, e.txt
        // fits no category, and f.apk gets no MIME type.
        val paths = listOf(anr, "/s/a.log", "/s/a.LOG", "/s/b.tmp", "/s/c.temp", "/s/d.apk", "/s/e.txt", "/s/f.apk")
        val found = listOf(JunkType.USAGE, JunkType.LOG, JunkType.TEMP, JunkType.APK).associateWith { type ->
            val list = ArrayList<FileDirItem>()
            val rows = MatrixCursor(arrayOf("mime_type", "_data", "_display_name", "_size", "date_modified"))
            paths.forEach { rows.addRow(arrayOf(if (it.endsWith("f.apk")) null else "x/y", it, it.substringAfterLast('/'), 5L, 2L)) }
            // The cursor starts before its first row, so moveToNext passes every row in turn, all
            // into the same list.
            while (rows.moveToNext()) SwitchingFunction1(0, type, list).invoke(rows)
            list.map { it.path }
        }
        assertEquals(mapOf(
            JunkType.USAGE to listOf(anr), JunkType.LOG to listOf("/s/a.log"),
            JunkType.TEMP to listOf("/s/b.tmp", "/s/c.temp"), JunkType.APK to listOf("/s/d.apk")), found)
    }
}
