/*
 * Declares the speed-test fetch's listener and its failure handler; notifyFailure only calls the
 * given handler's onFailure.
 */
package unnamed

import com.modulbase.speedtest.models.ServersResponse

/**
 * The listener of a speed-test server fetch (fetchServers): [deliver] gets the servers, and
 * [failureHandler] is told of a failed fetch or an empty list. Nothing in the app starts the speed
 * test, so nothing implements it.
 */
interface ResponseCallback {
    val failureHandler: FailureHandler

    fun deliver(response: ServersResponse)
}

/** Told when a speed-test fetch fails. */
fun interface FailureHandler {
    /**
     * As a fun interface, the handler can be given as a lambda.
     */
    fun onFailure()

    companion object {
        fun notifyFailure(handler: FailureHandler) = handler.onFailure()
    }
}
