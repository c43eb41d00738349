/*
 * Reruns a suspending block after failures with growing waits, for a fixed attempt count or while
 * a predicate accepts the exception.
 */
package unnamed

import kotlinx.coroutines.delay

/**
 回退重试
 */
object RetryHelper {
    suspend fun <T> repeatWithBackoff(
        times: Int,
        initialDelay: Long,
        maxDelay: Long,
        factor: Double,
        block: suspend () -> T
    ): T {
        var currentDelay = initialDelay
        // With times 1 or less only the final attempt runs.
        repeat(times - 1) {
            try {
                return block()
            } catch (e: Exception) {

                // you can log an error here and/or make a more finer-grained
                // analysis of the cause to see if retry is needed
            }
            // The delay grows before the first wait: initialDelay 100, factor 2, maxDelay 1000
            // gives waits 200, 400, 800.
            currentDelay = (currentDelay * factor).toLong()
            currentDelay = minOf(currentDelay, maxDelay)
            delay(currentDelay)
        }
        // Exceptions from this attempt reach the caller.
        return block() // last attempt
    }

    suspend fun <T> retryWithBackoff(
        predicate: (Exception) -> Boolean,
        initialDelay: Long,
        maxDelay: Long,
        factor: Double,
        block: suspend () -> T
    ): T {
        var currentDelay = initialDelay
        // There is no attempt limit; the loop ends only on success or a rejected exception, which
        // is rethrown.
        while (true) {
            try {
                return block()
            } catch (e: Exception) {
                if (predicate(e)) {
                    currentDelay = (currentDelay * factor).toLong()
                    currentDelay = minOf(currentDelay, maxDelay)
                    delay(currentDelay)
                } else throw e
            }
        }
    }
}
