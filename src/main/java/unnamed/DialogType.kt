/*
 * Each value selects the message ConfirmDialogFragment shows.
 */
package unnamed

/** What a permission dialog asks for. */
enum class DialogType {
    AUTOSTART,
    LOCATION,
    STORAGE,
    USAGE
}
