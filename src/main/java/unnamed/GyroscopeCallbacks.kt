/*
 * Works as a one-shot latch: refresh arms it, and report hands the first following reading to the
 * callback and disarms it. A sequence of refresh, report(3f), report(5f) delivers only 3f.
 */
package unnamed

/** The gyroscope calibration: the next tilt reading, in degrees from flat, goes to the callback. */
object GyroscopeCallbacks {
    var callback: ((Float) -> Unit)? = null
    private var waiting = false

    /** Waits for the next reading. */
    fun refresh() {
        waiting = true
    }

    fun report(tilt: Float) {
        if (!waiting) return
        waiting = false
        callback?.invoke(tilt)
    }
}
