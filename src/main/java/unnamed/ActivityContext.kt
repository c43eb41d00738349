package unnamed

import androidx.appcompat.app.AppCompatActivity
import java.io.File

/**
 * The host activity as the file scans see it: FolderScanTask (run off the main thread by the
 * screen that shows its results) fills [junkMap] (junk cleaner) and
 * [folderMap] (file manager), and UiUpdate publishes them to MainViewModel.
 */
abstract class ActivityContext : AppCompatActivity() {
    @JvmField
    val junkMap = HashMap<JunkType, ArrayList<FileListItem>>()

    @JvmField
    val folderMap = HashMap<String, ArrayList<FileListItem>>()

    /** The empty folders under [path], at any depth. */
    fun openFolder(path: String): ArrayList<FileListItem> {
        val found = ArrayList<FileListItem>()
        File(path).walkTopDown().filter { it.isDirectory && it.path != path }.forEach { dir ->
            if (dir.list()?.isEmpty() == true) {
                found.add(FileListItem(dir.absolutePath, dir.name, true, 0, 0L, dir.lastModified()))
            }
        }
        return found
    }
}
