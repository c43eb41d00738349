package unnamed

import android.content.Intent

/** One notification to show: texts, the intent its tap opens, its layouts and accent colour. */
class NotificationPayload(
    val title: String,
    val description: String,
    val intent: Intent,
    val layoutId: Int,
    val expandedLayoutId: Int,
    val color: Int = 0,
    val expandedDescription: String? = null,
    val actionText: String? = null
)
