/*
 * Runs one file-manager action on a FileManagerDetailsFragment, chosen by actionId: copy the first
 * item's path, ask for delete confirmation, hand the item paths to a background task, delete
 * (behind an optional password), or refresh. Actions chain by building new FileManagerActions.
 * Confirming action 1 runs action 3, and action 3 passes action 4 on as its refresh step. Action 4
 * reloads the adapter and schedules a follow-up 1.5 s later.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.data.file_manager.details.FileManagerDetailsFragment
import java.util.Objects

class FileManagerActions(private val fragment: FileManagerDetailsFragment, private val actionId: Int) : () -> Unit {
    override fun invoke() {
        when(this.actionId) {
            0 -> {
                // Copies the path of the first item to the clipboard
                val adapter = this.fragment.adapter
                val context = adapter.context
                // first() throws NoSuchElementException when the adapter has no items.
                val path = adapter.items.first().path
                val formatArgs = arrayOfNulls<Any>(1)
                formatArgs[0] = path
                val clip = ClipData.newPlainText(context.getString(R.string.simple_commons), path)
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(clip)
                // formatArgs supplies the path as the one format argument for the message string.
                val message = String.format(context.getString(R.string.value_copied_to_clipboard_show), *formatArgs)
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
            1 -> {
                // Confirming runs action 3, the delete.
                val dialog = ConfirmDialog(FileManagerActions(this.fragment, 3))
                dialog.show(this.fragment.childFragmentManager, "TAG")
            }
            2 -> {
                val adapter = this.fragment.adapter
                val items = adapter.items
                val paths = ArrayList<String>(items.size)
                for (file in items) {
                    adapter.collect(file.path, paths)
                }
                val context = adapter.context
                val packageName = context.packageName
                // Paths are gathered on the calling thread; only FilePathsTask goes to
                // a background thread.
                BuildVersionUtils.execute(FilePathsTask(paths, context, packageName))
            }
            3 -> {
                val adapter = this.fragment.adapter
                val refresh = FileManagerActions(this.fragment, 4)
                val context = adapter.context
                val deleteAction = ActionDispatcher(21, adapter, refresh)
                // Protection is off by default, so when the preference is unset the delete runs at
                // once.
                if (!context.getSharedPreferences("Prefs", Context.MODE_PRIVATE).getBoolean("delete_password_protection", false)) {
                    deleteAction.invoke()
                } else {
                    val storedHash = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE).getString("delete_password_hash", "")
                    val passwordHash = Objects.requireNonNull<String>(storedHash)
                    val protectionType = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE).getInt("delete_protection_type", 0)
                    // The stored hash and protection type are read from the same Prefs file and
                    // passed to the prompt together with the wrapped delete action.
                    PasswordPromptDialog(context, passwordHash, protectionType, PasswordCallback(deleteAction, 0))
                }
            }
            4 -> {
                this.fragment.adapter.refresh()
                // The runnable is posted on the main looper, so it runs on the UI thread 1500 ms
                // after the refresh call.
                Handler(Looper.getMainLooper()).postDelayed(DetailsRunnable(this.fragment, 1), 1500L)
            }
            else -> {
                // Any actionId other than 0 to 4 posts the view model's current items value into
                // cacheSize.
                this.fragment.mainViewModel.cacheSize.postValue(this.fragment.viewModel.items.value)
            }
        }
    }
}
