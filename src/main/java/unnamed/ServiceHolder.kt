package unnamed

import com.utils.antivirustoolkit.ui.notifications.NotificationService

/** The notification helper of one running service; the helper reaches its service through it. */
class ServiceHolder(val service: NotificationService) : NotificationHelper(service)
