package unnamed

/** A file's thumbnail cache key: its path, modification time and size. */
data class CacheKey(val key: String)
