package unnamed

/**
 * A merged holder: [kind] picks the role, [value] keeps what that role holds. Kind 4 is the app's
 * data repository that the view models take; kind 14 holds the antivirus scan client (ApiClient).
 */
class BigIntegerHolder(@JvmField var value: Any?, @JvmField val kind: Int) {
    constructor(kind: Int) : this(null, kind)
}
