/*
 * Ignores the hash and the type; a failed match does nothing.
 */
package unnamed

/** Kind 0: runs [action] once the password matched. */
class PasswordCallback(private val action: () -> Any?, private val kind: Int) : (String, Int, Boolean) -> Unit {
    override fun invoke(hash: String, type: Int, success: Boolean) {
        if (success) action()
    }
}
