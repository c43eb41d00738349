package unnamed

/** The network the ads come from. */
enum class AdNetwork { ADMOB }
