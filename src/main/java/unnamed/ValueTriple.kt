package unnamed

import java.io.Serializable

/**
 * Three values that are compared, hashed and printed together.
 */
public data class ValueTriple<out A, out B, out C>(
    val first: A,
    val second: B,
    val third: C
) : Serializable {
    /**
     * Prints as a plain tuple; for example 1, "a", true gives (1, a, true).
     */
    override fun toString(): String = "($first, $second, $third)"
}
