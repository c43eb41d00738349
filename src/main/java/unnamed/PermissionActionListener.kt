package unnamed

/** The screen that handles the permission checklist's rows (PermissionIntroAFragment). */
interface PermissionActionListener
