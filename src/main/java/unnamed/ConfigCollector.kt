/*
 * Turns each server-list response into either a delivered ServersResponse or a failure notice on
 * the listener's failure handler.
 */
package unnamed

import com.modulbase.speedtest.models.STServer
import com.modulbase.speedtest.models.ServersResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Delivers the "premium" server list of fetchServers, which comes without a client; a failed
 * response or an empty list goes to the failure handler. The code builds it with kind 2.
 */
class ConfigCollector(
    val kind: Int,
    val config: TypedTag,
    val responseListener: ResponseCallback
) : FlowCollector<Response<List<STServer>>> {
    override suspend fun emit(value: Response<List<STServer>>) {
        val servers = value.body()
        // An empty or missing body counts as failure even with a success status, so deliver only
        // ever receives a non-empty list.
        if (value.isSuccessful && !servers.isNullOrEmpty()) {
            // The first ServersResponse argument is null here; only the servers are passed on.
            responseListener.deliver(ServersResponse(null, servers))
        } else {
            FailureHandler.notifyFailure(responseListener.failureHandler)
        }
    }
}
