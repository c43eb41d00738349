// Stand-in for the cloud antivirus SDK's scan client (the SDK is not served by a reachable
// registry): the app only builds it and cancels it; it keeps its settings and runs no scan.
package unnamed

class ApiClient(
    val region: ServerRegion,
    val connectTimeout: Int,
    val readTimeout: Int,
) {
    /** Set when the screen that started the scan stops or is closed. */
    @Volatile
    var cancelled: Boolean = false
}
