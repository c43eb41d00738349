package unnamed

/** Fails a `when` that met a value it has no branch for. */
object Assertions {
    fun fail(): Nothing = throw NoWhenBranchMatchedException()
}
