package unnamed

/** The app's mode. */
enum class ModeType { BASE }
