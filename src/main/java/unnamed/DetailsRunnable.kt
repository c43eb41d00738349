/*
 * Starts a background rescan of the file categories from the details fragment's activity.
 */
package unnamed

import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsFragment

/** Kind 1: scans the file categories again after a delete, so the list and the counts follow. */
class DetailsRunnable(private val fragment: FileManagerDetailsFragment, private val kind: Int) : Runnable {
    override fun run() {
        // Does nothing once the fragment is detached or its activity is not an ActivityContext.
        val activity = fragment.activity as? ActivityContext ?: return
        // The scan runs on a new plain thread, off the main thread.
        Thread { FolderScanTask(activity, 1).invoke() }.start()
    }
}
