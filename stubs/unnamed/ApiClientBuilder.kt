// Stand-in for the cloud antivirus SDK's client builder (the SDK is not served by a reachable
// registry): it keeps the region and the timeouts the app sets and builds a client holding them.
package unnamed

import android.content.Context

class ApiClientBuilder(context: Context) {
    var region: ServerRegion = ServerRegion.INTL
    var connectTimeout: Int = 0
    var readTimeout: Int = 0

    fun build(): ApiClient = ApiClient(region, connectTimeout, readTimeout)
}
