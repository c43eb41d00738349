/*
 * Runs an ApiRequest as a TimedCall in the coroutine context that config.client carries and
 * returns its value; both other entry points end in invokeWithContext, with invokeDefault passing
 * a delay of 10_000.
 */
package unnamed

import kotlinx.coroutines.withContext

class ApiCallRunner(
    val scope: ApiScope,
    val name: String,
    val dispatcher: Dispatcher,
    val config: ApiConfig,
) {

    val lock = CoroutineState()

    suspend fun invokeWithTimeout(

        request: ApiRequest,
        delay: Long,

    ): Any? =

        invokeWithContext(request, delay)

    suspend fun invokeDefault(
        request: ApiRequest
    ): Any? =

        invokeWithTimeout(
            request,
            10_000L
        )

    /**
     * config.client must be a ContextHolder or the cast throws.
     */
    suspend fun invokeWithContext(

        request: ApiRequest,
        delay: Long,

    ): Any? =

        withContext((config.client as ContextHolder).context) {

            TimedCall(
                this@ApiCallRunner,
                delay,
                request
            ).value

    }

}
