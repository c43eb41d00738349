/*
 * Paths are classed by prefix: anything under the primary root is volume "primary", otherwise its
 * first segment under /storage is the id. Storage Access Framework lookups (tree URI, document id,
 * DocumentFile) go to StorageAccess, and sizes are read from the document provider through
 * ContentResolver.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile

/**
 * Storage volumes as paths: the primary volume ("/storage/emulated/0", id "primary") and others
 * ("/storage/<id>"), with the Storage Access Framework documents behind paths that plain File access
 * can't read.
 */
object StorageVolumeUtils {
    /**
     * The trailing slash is trimmed, so prefix checks and path joins always see one form.
     */
    @JvmStatic
    fun getPrimaryStorageRoot(context: Context): String = Environment.getExternalStorageDirectory().absolutePath.trimEnd('/')

    /**
     * The same value as getPrimaryStorageRoot.
     */
    @JvmStatic
    fun getDefaultInternalStoragePath(context: Context): String = getPrimaryStorageRoot(context)

    /** "primary" on the primary volume, else the folder under /storage that holds [path]. */
    @JvmStatic
    fun getVolumeId(context: Context, path: String): String =
        if (path.startsWith(getPrimaryStorageRoot(context))) "primary"
        else path.removePrefix("/storage/").substringBefore('/')

    /** Android/data and Android/obb, which only a document tree grant opens from Android 11 on. */
    @JvmStatic
    fun isRestrictedSafPath(context: Context, path: String): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && AppUtils.getRootSegment(context, 1, path).let { it != null && (it.equals("Android/data", true) || it.equals("Android/obb", true)) }

    @JvmStatic
    fun getSafTreeUri(context: Context, path: String): String = StorageAccess.getTreeUri(context, path).toString()

    @JvmStatic
    fun getSafDocumentId(context: Context, path: String): String = StorageAccess.getDocumentId(context, path)

    /** The size column of [documentId] in the tree [treeUri], 0 when it can't be read. */
    @JvmStatic
    fun getSafFileSize(context: Context, treeUri: Uri, documentId: String): Long = try {
        // The document URI is built under the tree so the tree's grant covers it; a null cursor or
        // an empty one gives 0, and use closes the cursor either way.
        context.contentResolver.query(DocumentsContract.buildDocumentUriUsingTree(treeUri, documentId),
            arrayOf(DocumentsContract.Document.COLUMN_SIZE), null, null, null)?.use { if (it.moveToFirst()) it.getLong(0) else 0L } ?: 0L
    } catch (e: Exception) {
        // Any failure, such as a SecurityException for a revoked grant, also gives 0, so 0 can't
        // tell a missing file from an empty one.
        0L
    }

    @JvmStatic
    fun isDocumentFilePath(context: Context, path: String): Boolean = StorageAccess.requiresDocumentAccess(context, path)

    /**
     * May be null, so callers must check the result.
     */
    @JvmStatic
    fun getDocumentFile(context: Context, path: String): DocumentFile? = StorageAccess.findDocumentFile(context, path)
}
