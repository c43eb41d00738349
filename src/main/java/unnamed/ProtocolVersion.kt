/*
 * Holds a protocol name with a major and a minor version, compared and hashed on all three fields
 * and printed as name/major.minor.
 */
package unnamed

class ProtocolVersion(
    val protocol: String,
    val major: Int,
    val minor: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProtocolVersion) return false
        return protocol == other.protocol && major == other.major && minor == other.minor
    }

    override fun hashCode(): Int {
        var h = protocol.hashCode()
        h = 31 * h + major.hashCode()
        h = 31 * h + minor.hashCode()
        return h
    }

    override fun toString(): String {
        // For example, HTTP_1_1 prints as HTTP/1.1.
        return "$protocol/$major.$minor"
    }

    companion object {
        val HTTP_1_1 = ProtocolVersion("HTTP", 1, 1)
    }
}
