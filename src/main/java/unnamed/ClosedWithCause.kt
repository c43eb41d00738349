/*
 * Closed signal carrying an optional cause, equal to another exactly when both causes are equal.
 */
package unnamed

class ClosedWithCause(val cause: Throwable?) : ClosedSignal() {
    override fun equals(other: Any?): Boolean =
        other is ClosedWithCause && cause == other.cause

    override fun hashCode(): Int =
        cause?.hashCode() ?: 0

    override fun toString(): String =
        "Closed($cause)"
}
