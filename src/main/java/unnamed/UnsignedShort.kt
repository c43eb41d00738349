package unnamed

/**
 * Wraps a [Short] and treats its 16 bits as an unsigned value.
 */
public class UnsignedShort(public val value: Short) : Comparable<UnsignedShort> {

    public companion object

    /**
     * Masking with 0xffff maps the bits to 0..65535, so Short -1 compares as 65535, above 1.
     */
    override fun compareTo(other: UnsignedShort): Int =
        (value.toInt() and 0xffff).compareTo(other.value.toInt() and 0xffff)

    override fun toString(): String = (value.toInt() and 0xffff).toString()

    /**
     * Equality and hash use the raw bits, which matches the masked ordering.
     */
    override fun equals(other: Any?): Boolean = other is UnsignedShort && value == other.value

    override fun hashCode(): Int = value.hashCode()
}
