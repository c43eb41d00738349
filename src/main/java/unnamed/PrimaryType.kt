package unnamed

/** The primary screen variant, picked by a "type_a".."type_f" key. */
enum class PrimaryType { BASE, A, B, C, D, E, F }
