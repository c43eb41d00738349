package unnamed

/** The memory screen's installed-app count. */
data class MemoryStats(val totalPackages: Int)
