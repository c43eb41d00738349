/*
 * Builds and shows the dialog while the object is being created, so constructing it is all a
 * caller has to do.
 */
package unnamed

import android.content.Context
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.utils.antivirustoolkit.R
import java.security.MessageDigest

/**
 * Shows at once a prompt for the delete protection's password; the callback gets the stored hash,
 * the protection type and whether the entry's SHA-256 (hex) matched [hash].
 */
class PasswordPromptDialog(
    context: Context,
    private val hash: String,
    private val type: Int,
    private val callback: (String, Int, Boolean) -> Unit,
) {
    init {
        // The password input type hides the characters as they are typed.
        val input = EditText(context).apply { inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD }
        AlertDialog.Builder(context)
            .setTitle(R.string.files_password)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> callback(hash, type, sha256(input.text.toString()) == hash) }
            .setNegativeButton(R.string.files_cancel, null)
            .show()
    }

    private fun sha256(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
