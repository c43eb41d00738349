/*
 * Builds a share intent for the given paths and shows the system chooser from the main thread. One
 * path goes out as a single stream, several as a list, with read permission granted on the content
 * URIs.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.core.content.FileProvider
import com.utils.antivirustoolkit.R
import java.io.File

/** Shares the files at [paths] through the app's FileProvider ("<package>.provider"). */
class FilePathsTask(
    private val paths: ArrayList<String>,
    private val context: Context,
    private val packageName: String,
) : Runnable {
    override fun run() {
        // An empty list starts nothing.
        if (paths.isEmpty()) return
        val uris = paths.mapTo(ArrayList<Uri>()) { FileProvider.getUriForFile(context, "$packageName.provider", File(it)) }
        val intent = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }
        intent.type = "*/*"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(intent, context.getString(R.string.files_share_with)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Posted to the main looper so run works from any thread; FLAG_ACTIVITY_NEW_TASK lets a
        // non-activity context start the chooser.
        Handler(Looper.getMainLooper()).post { context.startActivity(chooser) }
    }
}
