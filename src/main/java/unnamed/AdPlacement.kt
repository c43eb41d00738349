package unnamed

/** How the native ad is laid out. */
enum class AdPlacement { DEFAULT }
