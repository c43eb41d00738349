/*
 * Runs the junk scan and cleaning flow against real files on the emulated shared storage.
 * MediaRows answers the media provider's queries, so the scan sees exactly the three files written
 * into Download, and an empty folder is made beside them. The test starts the app through AppRun
 * and goes from the dashboard banner to the category list, then into the APK details and through
 * cleaning. It checks the screen text at each stop and the files left on disk at the end.
 */
package com.utils.antivirustoolkit

import android.content.ContentValues
import android.os.Environment
import android.content.ContentProvider
import android.database.MatrixCursor
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.annotation.Config
import unnamed.SizeFormatter
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class JunkTest {

    /** MediaStore as the scan reads it: a row for each file in [files] that still exists. */
    class MediaRows(val files: List<File>) : ContentProvider() {
        /**
         * Builds one row per existing file with only the requested columns, so the projection must
         * be non-null. Any column not named here gets the modification time in whole seconds, so
         * 5999 ms becomes 5.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(projection).apply {
                // Existence is checked at query time, so a file deleted by cleaning drops out of
                // any later query.
                for (file in files.filter { it.exists() }) addRow(projection!!.map {
                    when (it) { "mime_type" -> "application/octet-stream"; "_data" -> file.path; "_display_name" -> file.name; "_size" -> file.length(); else -> file.lastModified() / 1000 }
                })
            }
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    /** Dashboard banner → scan lists each file in its category; cleaning the selected APK deletes it and shows the freed size. */
    @Test
    fun scanListsCategoriesAndCleaningDeletesSelection() {
        val app = AppRun()
        val download = File(Environment.getExternalStorageDirectory(), "Download").apply { mkdirs() }
        // Sizes of 3000, 2000 and 1000 bytes give each category its own total to compare with
        // SizeFormatter.
        val (apk, log, tmp) = listOf("game.apk" to 3000, "crash.log" to 2000, "cache.tmp" to 1000)
            .map { (name, size) -> File(download, name).apply { writeBytes(ByteArray(size)) } }
        // This empty directory is the single entry expected in the Empty folders row, with a size
        // of 0 B.
        File(Environment.getExternalStorageDirectory(), "Empty").mkdirs()
        // Registered under the media authority, so the scan's MediaStore queries reach MediaRows.
        ShadowContentResolver.registerProviderInternal("media", MediaRows(listOf(apk, log, tmp)))
        app.start()
        app.tap(R.id.bannerView)
        app.idleUntil(60) { app.destination() == R.id.junkFragment && app.shows("APK files") }
        // Each row is read as its texts in order: category name, count, size.
        val screen = listOf("APK files", "Log files", "Temporary files", "Empty folders").map { app.row(it) }
        assertEquals(listOf(
            listOf("APK files", "1 files", SizeFormatter.formatSize(3000)),
            listOf("Log files", "1 files", SizeFormatter.formatSize(2000)),
            listOf("Temporary files", "1 files", SizeFormatter.formatSize(1000)),
            listOf("Empty folders", "1 files", "0 B")), screen)

        app.tap("APK files")
        app.idle(1000)
        assertEquals(R.id.junkDetailsFragment, app.destination())
        // Only game.apk is selected before Clean, so only it may be deleted.
        app.tap("game.apk")
        app.idle(500)
        app.tap(R.id.cleanButton)
        app.idleUntil(60) { app.destination() == R.id.junkSuccessFragment }
        app.idle(2000)
        // The freed size is the APK's 3000 bytes; crash.log was not selected and must still exist.
        assertEquals(SizeFormatter.formatSize(3000), app.text(R.id.sizeText))
        assertFalse(apk.exists())
        assertTrue(log.exists())
    }
}
