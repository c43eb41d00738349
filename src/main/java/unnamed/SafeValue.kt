/*
 * Boxes any value, null included, with equality and hashing by that value; NULL_MARKER and
 * nullIfMarker turn a sentinel back into null.
 */
package unnamed

class SafeValue {
    @JvmField
    val value: Any?

    constructor(value: Any?) {
        this.value = value
    }

    override fun equals(other: Any?): Boolean = other is SafeValue &&
            value == other.value

    override fun hashCode(): Int = value?.hashCode() ?: 0
    /**
     * A ClosedWithCause value prints as itself instead of being wrapped in Value(...).
     */
    override fun toString(): String = when (value) {
        is ClosedWithCause -> value.toString()
        else -> "Value($value)"
    }

    companion object {
        @JvmField
        val NULL_MARKER = NullMarker()

        @Suppress("NOTHING_TO_INLINE")
        @JvmStatic
        inline fun Any?.nullIfMarker(): Any? = when (this) {
            is NullMarker -> null
            else -> this
        }
    }
}
