package unnamed

/** The RAM figures of StorageStatsHelper.getMemoryInfo. */
enum class MemoryInfoKey { FREE, USED, TOTAL, LOW_MEMORY, THRESHOLD, PERCENTAGE }
