package unnamed

/** The texts of one battery notification variant. */
data class NotificationTexts(
    val title: String,
    val details: String,
    val shortDetails: String,
    val actionLabel: String,
    val variant: Int
)
