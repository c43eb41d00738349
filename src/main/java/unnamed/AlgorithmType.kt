package unnamed

/** The recommendation layout variant the app shows. */
enum class AlgorithmType { BASE, A, B, C }
