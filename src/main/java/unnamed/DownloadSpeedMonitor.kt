/*
 * Holds the shared state of one download measurement: a stop flag, a byte count, a start time and
 * the latest speed, which different threads read and write.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import okhttp3.OkHttpClient

/**
 * The download side of the speed test: BackgroundRoutine kind 4 fetches [baseUrl] + one of
 * [fileSuffixes] after another until [stopped] is set, counting the bytes into [speedMbps].
 * [errorCallback] is told when a server answers with an error.
 */
class DownloadSpeedMonitor(
    val baseUrl: String,
    val client: OkHttpClient = OkHttpClient(),
    val errorCallback: ResponseCallback? = null,
) {
    /**
     * Both counters are atomic because the fetching routine and the readers work on different
     * threads.
     */
    val stopped = AtomicBoolean(false)
    val transferredBytes = AtomicLong(0L)
    /**
     * Set once at construction, in milliseconds since the epoch.
     */
    val startTime = System.currentTimeMillis()

    @Volatile
    var speedMbps = 0.0

    companion object {
        /** The test files a speed-test server holds beside its upload script, smallest first. */
        val fileSuffixes = arrayOf(
            "random350x350.jpg",
            "random750x750.jpg",
            "random1000x1000.jpg",
            "random1500x1500.jpg",
            "random2000x2000.jpg",
            "random3000x3000.jpg",
            "random4000x4000.jpg",
        )
    }
}
