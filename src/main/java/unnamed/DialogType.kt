package unnamed

/** The permissions a ConfirmDialogFragment (and the permission rows) ask for. */
enum class DialogType {
    STORAGE,
    USAGE,
    AUTOSTART,
    LOCATION
}
