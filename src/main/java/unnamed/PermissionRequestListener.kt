package unnamed

/** The screen that handles the permission request list's rows (PermissionRequestFragment). */
interface PermissionRequestListener
