/*
 * Drives the real MainActivity through its file manager on Robolectric. Before each test, seven
 * files are written on external storage, and a content provider registered under the MediaStore
 * authority answers every query with rows for those files that still exist, so the app sees
 * deletions at its next query. openCategory clears the first-start flags, launches the activity,
 * opens the dashboard's file manager, checks the category tiles and opens one category. The tests
 * then click, long-press and use dialogs, and read the results from list rows, started intents,
 * the clipboard and the disk. Work is asynchronous, so idle and idleUntil advance the main looper
 * and poll.
 */
package com.utils.antivirustoolkit

import androidx.appcompat.app.AlertDialog
import android.content.ContentProvider
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsFragment
import com.utils.antivirustoolkit.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.annotation.Config
import unnamed.SortOrder
import java.io.File
import java.time.Duration

/**
 * A RecyclerView holds children only for rows that fit on screen, and the helpers read children,
 * so the tall screen keeps every tile and file row laid out at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1400dp")
class FileManagerTest {
    /**
     * Each file is paired with its MIME type, in list order; files[2] is Pictures/a_shot.png. The
     * provider rereads this list on every query.
     */
    private lateinit var files: List<Pair<File, String>>
    private lateinit var activity: MainActivity

    /** Files on the shared storage and the MediaStore rows that describe them (a stand-in provider: Robolectric has none). */
    @Before
    fun media() {
        ShadowEnvironment.addExternalDir("storage")
        val root = Environment.getExternalStorageDirectory()
        // Worked sizes and times for the image files: b_photo.jpg is 3 × 100 = 300 B on day 1,
        // a_shot.png is 100 B on day 2, and c_pic.jpg is 200 B on day 3, counting days from index
        // 0. These give the sort orders expected in sortFilterAndSearch.
        files = listOf("Download/report.pdf" to "application/pdf", "DCIM/Camera/b_photo.jpg" to "image/jpeg",
            "Pictures/a_shot.png" to "image/png", "DCIM/c_pic.jpg" to "image/jpeg", "Movies/clip.mp4" to "video/mp4",
            "Music/song.mp3" to "audio/mpeg", "Documents/notes.txt" to "text/plain",
        ).mapIndexed { i, (path, mime) ->
            // Sizes 100..400 B in another order than names and dates (a day apart, in list order).
            File(root, path).apply { parentFile!!.mkdirs(); writeText("x".repeat(intArrayOf(1, 3, 1, 2, 1, 1, 1)[i] * 100)); setLastModified(1_700_000_000_000 + i * 86_400_000L) } to mime
        }
        // The provider ignores uri, selection and sortOrder and returns every existing file each
        // time, so the category split, folder filtering and sort order seen in the tests come from
        // the app.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) =
                MatrixCursor(projection).apply {
                    // Missing files are dropped at query time, which is how a file deleted on disk
                    // loses its row. Each requested column is filled by name, and any other column
                    // gets the modification time in seconds: for b_photo.jpg, (1_700_000_000_000 +
                    // 86_400_000) / 1000 = 1_700_086_400.
                    files.filter { it.first.exists() }.forEach { (file, mime) ->
                        addRow(projection!!.map { when (it) {
                            "mime_type" -> mime; "_data" -> file.path; "_display_name" -> file.name; "_size" -> file.length()
                            else -> file.lastModified() / 1000 } })
                    }
                }
            // The remaining operations do nothing: no MIME type, no inserted row, and zero rows
            // deleted or updated. A delete through the resolver therefore changes nothing here,
            // and only removing the file itself shows in the next query.
            override fun getType(uri: Uri): String? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
        })
    }

    /**
     * Advances the main looper by 200 ms of fake time, running what clicks and dialogs posted. It
     * does not wait for background threads.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    /**
     * Polls up to 300 rounds. Each round advances 250 ms of fake time, then sleeps 20 ms of real
     * time so background threads can deliver, giving at most about 6 s of real waiting before it
     * throws.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            // A condition that throws, such as current() before the nav host has a primary
            // fragment, counts as not yet done.
            if (runCatching(done).getOrDefault(false)) return
            Thread.sleep(20)
        }
        error("timed out")
    }

    /**
     * Collects the texts of visible TextViews, depth-first. Only each TextView's own visibility is
     * checked, not its parents'; a category tile yields, for example, ["Images", "3"].
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString()?.takeIf { view.visibility == View.VISIBLE })

    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /**
     * Throws NoSuchElementException when no attached row shows the text.
     */
    private fun row(list: RecyclerView, text: String) = rows(list).first { text in texts(it) }

    private fun current(): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * The activity-wide lookup finds whichever R.id.recyclerView comes first. The tiles and the
     * file list share that id, and this is used only when the file list is the one on screen.
     */
    private fun names() = rows(activity.findViewById(R.id.recyclerView)).map { it.findViewById<TextView>(R.id.nameText).text.toString() }

    /** A later start to the dashboard, its file manager section, then the tile of [section]. */
    private fun openCategory(section: String): RecyclerView {
        // commit() writes synchronously before launch. With both flags false, the app starts on
        // the dashboard rather than on its first-start screens, as the wait below checks.
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("settings_toolkit_av", Context.MODE_PRIVATE)
            .edit().putBoolean("FIRST_START", false).putBoolean("FIRST_CALIBRATION", false).commit()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { current() is com.utils.antivirustoolkit.ui.dashboard.DashboardFragment && findText(activity.window.decorView, "File manager") != null }
        // clickItem clicks the row that holds the label, not the label itself.
        clickItem(findText(activity.window.decorView, "File manager")!!)
        idleUntil { rows(activity.findViewById(R.id.recyclerView)).size == 5 }
        val tiles = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // The counts follow from the seven files. There are three images (two JPEG and one PNG)
        // and two document types, PDF and text, so report.pdf counts in both Downloads and
        // Documents, giving 8 across 7 files.
        assertEquals(listOf(listOf("Downloads", "1"), listOf("Images", "3"), listOf("Videos", "1"), listOf("Audio", "1"),
            listOf("Documents", "2")), rows(tiles).map { texts(it) })
        row(tiles, section).performClick()
        // Waits for both the new destination and at least one row, since the rows arrive only
        // after the query completes.
        idleUntil { current() is FileManagerDetailsFragment && activity.findViewById<RecyclerView>(R.id.recyclerView).childCount > 0 }
        // This is the same id as the tiles list, now resolving to the category's file list.
        return activity.findViewById(R.id.recyclerView)
    }

    private fun findText(view: View, text: String): View? =
        if (view is TextView && view.text.toString() == text && view.isShown) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findText(group.getChildAt(it), text) } }

    private fun clickItem(view: View) {
        var item = view
        // Climbs to the direct child of a RecyclerView; the cast throws if the view is not inside
        // one.
        while (item.parent !is RecyclerView) item = item.parent as View
        item.performClick()
    }

    /** Categories with counts; a category's files; delete after the confirm; share and open start their intents. */
    @Test
    fun categoriesFilesDeleteShareAndOpen() {
        val list = openCategory("Images")
        // Compared as a set, since no sort order has been chosen yet.
        assertEquals(setOf("b_photo.jpg", "a_shot.png", "c_pic.jpg"), names().toSet())
        // Open: a tap out of selection mode.
        row(list, "a_shot.png").performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // The started intent carries the view intent under EXTRA_INTENT, as a chooser does, and
        // the inner intent is the one checked.
        val open = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, open.action)
        // The file is handed over as a content URI from the app's provider, with its path below
        // the storage root, not as a file path.
        assertEquals("content://com.utils.antivirustoolkit.provider/external/Pictures/a_shot.png", open.dataString)
        // Share: a long press selects.
        row(list, "a_shot.png").performLongClick()
        idle()
        assertTrue(activity.findViewById<View>(R.id.selectionToolbar).isShown)
        activity.findViewById<View>(R.id.copyButton).performClick()
        // Copy puts the absolute path of files[2], a_shot.png, on the clipboard.
        assertEquals(files[2].first.path, activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        activity.findViewById<View>(R.id.shareButton).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // Share sends the same content URI that open used.
        assertEquals(open.data, share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        // Delete: nothing goes before the confirm.
        row(list, "c_pic.jpg").performLongClick()
        // Selection mode is still on, so c_pic.jpg joins a_shot.png and the delete covers both.
        activity.findViewById<View>(R.id.deleteButton).performClick()
        idle()
        // Still three image files on disk before the positive button is pressed.
        assertEquals(3, files.count { it.first.exists() && it.second.startsWith("image") })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Only b_photo.jpg remains, so both selected files were removed, and the provider dropped
        // them once they no longer existed.
        idleUntil { names().toSet() == setOf("b_photo.jpg") }
        assertFalse(files.any { it.first.name == "a_shot.png" && it.first.exists() })
    }

    /** Each sort order, the folder filter and the name search on a category's files. */
    @Test
    fun sortFilterAndSearch() {
        openCategory("Images")
        val fragment = current() as FileManagerDetailsFragment
        // The expected orders follow the sizes and times set before the test. By size they run
        // a_shot 100, c_pic 200, b_photo 300 B; by time they run b_photo, a_shot, c_pic on days 1,
        // 2, 3. The labels must match the dialog rows exactly, en dashes included.
        val expected = mapOf(
            SortOrder.NAME_AZ to ("A–Z" to "a_shot.png b_photo.jpg c_pic.jpg"),
            SortOrder.NAME_ZA to ("Z–A" to "c_pic.jpg b_photo.jpg a_shot.png"),
            SortOrder.SIZE_MIN_MAX to ("smallest first" to "a_shot.png c_pic.jpg b_photo.jpg"),
            SortOrder.SIZE_MAX_MIN to ("largest first" to "b_photo.jpg c_pic.jpg a_shot.png"),
            SortOrder.TIME_MIN_MAX to ("oldest first" to "b_photo.jpg a_shot.png c_pic.jpg"),
            SortOrder.TIME_MAX_MIN to ("newest first" to "c_pic.jpg a_shot.png b_photo.jpg"),
        )
        for ((order, names) in expected) {
            // The sort dialog is reopened on each pass, and each pass starts from the previous
            // order.
            activity.findViewById<View>(R.id.sortButton).performClick()
            idle()
            val dialog = fragment.childFragmentManager.findFragmentByTag("sort") as androidx.fragment.app.DialogFragment
            row(dialog.requireView().findViewById(R.id.recyclerView), names.first).performClick()
            idle()
            assertEquals(order.name, names.second, names().joinToString(" "))
        }
        // Filter by folder: DCIM only.
        activity.findViewById<View>(R.id.filterButton).performClick()
        idle()
        val filter = fragment.childFragmentManager.findFragmentByTag("filter") as androidx.fragment.app.DialogFragment
        val folders = filter.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The folders are the top folders, below the root, of the image files: b_photo.jpg in
        // DCIM/Camera and c_pic.jpg in DCIM both fall under DCIM.
        assertEquals(listOf("DCIM", "Pictures"), rows(folders).map { texts(it).first() })
        row(folders, "DCIM").performClick()
        filter.requireView().findViewById<View>(R.id.applyButton).performClick()
        idle()
        // countText reads 1 after one folder is picked.
        assertEquals("1", activity.findViewById<TextView>(R.id.countText).text.toString())
        assertEquals(setOf("b_photo.jpg", "c_pic.jpg"), names().toSet())
        // Search by name, case-insensitive, over the whole category.
        activity.findViewById<androidx.appcompat.widget.SearchView>(R.id.searchView).apply { isIconified = false; setQuery("SHOT", false) }
        idle()
        // a_shot.png lies in Pictures, outside the DCIM filter just applied, yet the search finds
        // it.
        assertEquals(listOf("a_shot.png"), names())
    }
}
