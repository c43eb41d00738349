/*
 * Supplies the shared EmptyValue for every scope. Any two EmptyValueHolder instances compare equal
 * and hash to EmptyValue's hash code, so they are interchangeable.
 */
package unnamed

class EmptyValueHolder : EmptyValueProvider {
    override fun provide(scope: ProviderScope): Any {
        return EmptyValue
    }

    override fun equals(other: Any?): Boolean {
        return if (this !== other) {
            other is EmptyValueHolder && EmptyValue == EmptyValue
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        return EmptyValue.hashCode()
    }
}
