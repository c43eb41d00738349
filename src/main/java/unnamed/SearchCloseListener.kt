/*
 * Implements two unrelated callbacks, a search close and a task failure, and kind picks the body
 * of each; kinds without a branch do nothing.
 */
package unnamed

import android.util.Log
import androidx.appcompat.widget.SearchView
import com.google.android.gms.tasks.OnFailureListener
import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsFragment

/** Close and failure listener of several screens; the kind picks the body. */
class SearchCloseListener(val target: Any, val kind: Int) : SearchView.OnCloseListener, OnFailureListener {
    override fun onClose(): Boolean {
        when (kind) {
            // Closing FileManagerDetailsFragment's search shows the whole list again.
            23 -> (target as FileManagerDetailsFragment).viewModel.isSearching.value = false
        }
        // Returning false keeps SearchView's own close handling, which clears the query and
        // collapses the view.
        return false
    }

    override fun onFailure(e: Exception) {
        // For any other kind, the failure passes silently.
        when (kind) {
            // BootReceiver: the remote-config fetch after an update failed.
            4 -> Log.e("BootReceiver", "Remote config fetch failed", e)
        }
    }
}
