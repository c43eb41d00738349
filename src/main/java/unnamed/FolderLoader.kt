/*
 * Runs a MediaStore query and hands each row to a callback, and turns scanned FileDirItems into
 * the FileListItems the list shows.
 */
package unnamed

import android.content.Context
import android.database.Cursor
import android.net.Uri

/** MediaStore reading for FolderScanTask. */
object FolderLoader {
    /** Calls [onRow] with the cursor at each row of [uri]. */
    @JvmStatic
    fun query(context: Context, uri: Uri, projection: Array<String>, onRow: (Cursor) -> Any?) {
        // use closes the cursor after the loop; a null cursor means no rows and no calls.
        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) onRow(cursor)
        }
    }

    /** The list rows of [items], in their order. */
    @JvmStatic
    fun load(context: Context, items: ArrayList<FileDirItem>): ArrayList<FileListItem> =
        items.mapTo(ArrayList()) { FileListItem(it.path, it.name, it.isDirectory, it.children, it.size, it.modified) }
}
