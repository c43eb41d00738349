/*
 * Builds a view intent for a local file through the app's FileProvider and shows a chooser on the
 * UI thread.
 */
package unnamed

import android.content.Intent
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.utils.antivirustoolkit.R
import java.io.File

/**
 * Opens the file at [path] in an app that views its type ([mimeType], or the one its extension
 * gives when empty), with [extras] on the intent.
 */
class FileActionTask(
    private val activity: ActivityContext,
    private val path: String,
    private val mimeType: String,
    private val extras: HashMap<String, String>,
) : Runnable {
    override fun run() {
        // The authority is the package name plus ".provider", so the manifest's FileProvider must
        // declare it; getUriForFile throws if the path lies outside the provider's roots.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", File(path))
        val type = mimeType.ifEmpty {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substringAfterLast('.', "").lowercase()) ?: "*/*"
        }
        // The read grant lets the chosen app open the content URI.
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        // Only starting the chooser is posted to the UI thread; the URI and intent are built on
        // the calling thread.
        activity.runOnUiThread {
            try {
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.files_open_with)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
