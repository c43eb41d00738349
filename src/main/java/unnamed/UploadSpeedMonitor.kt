/*
 * Shared state between the upload loop and its readers, kept in atomic or volatile fields because
 * different threads read and write it.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import okhttp3.OkHttpClient

/**
 * The upload side of the speed test: BackgroundRoutine kind 5 posts a buffer to [uploadUrl] again and
 * again until [stopped] is set, counting the bytes into [speedMbps]. [errorCallback] is told when
 * the server answers with an error.
 */
class UploadSpeedMonitor(
    val uploadUrl: String,
    val client: OkHttpClient = OkHttpClient(),
    val errorCallback: ResponseCallback? = null,
) {
    val stopped = AtomicBoolean(false)
    val transferredBytes = AtomicLong(0L)
    /**
     * Taken when the monitor is built, so any time before the first upload counts in a rate
     * computed from it.
     */
    val startTime = System.currentTimeMillis()

    @Volatile
    var speedMbps = 0.0
}
