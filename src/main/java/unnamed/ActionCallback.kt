package unnamed

/** Handler of the notification-settings sheet's buttons. */
interface ActionCallback {
    fun back()
    fun onAction(action: SheetAction)
}
