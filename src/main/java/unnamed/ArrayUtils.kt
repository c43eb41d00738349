package unnamed

/** Lists made from arrays and arguments. */
object ArrayUtils {
    @JvmStatic
    fun <T> listOf(vararg items: T): List<T> = items.toList()

    @JvmStatic
    fun <T> asList(items: Array<T>): List<T> = items.asList()
}
