// Stand-in for Hilt's runtime Preconditions.checkState, which its generated fragment bases call.
package unnamed

object StateChecks {
    @JvmStatic
    fun checkState(condition: Boolean, message: String) {
        check(condition) { message }
    }
}
