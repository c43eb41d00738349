/*
 * Holds shared state for the light and proximity calibrations. Sensor readings advance the
 * progress, the listener sees each new value, and reaching 100 tells both the screen callback and
 * the listener. Call start before a proximity calibration so that the progress and the near flag
 * are reset.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * The light and proximity calibrations: the progress, the listener that shows it and stores the
 * result (startCalibration), and the screen's callback, told when the calibration passes.
 */
object CalibrationController {
    var listener: CalibrationCallback? = null
    var progress = 0F
    var stepIndex = 0
    /**
     * A default that does nothing, so calls made before a screen sets its own callback have no
     * effect.
     */
    var callback: CalibrationCallback = object : CalibrationCallback {}
    /**
     * -1 means there is no reading yet, so the first light value only records a baseline.
     */
    private var lastLight = -1F
    private var near = false

    /** Starts a proximity calibration: a hand comes near the sensor and goes away again. */
    fun start() {
        progress = 0F
        near = false
        callback.onStart()
    }

    /** Each clear change of light, a hand covering or uncovering the sensor, is a quarter. */
    fun onLight(lux: Float) {
        val last = lastLight
        lastLight = lux
        // A change counts when it is at least 10 lux or half the last value. From 100 lux, a
        // reading of 50 or less, or 150 or more, adds a quarter. From 4 lux, the 10 lux floor
        // applies.
        if (last >= 0F && abs(lux - last) >= max(10F, last / 2)) advance(25F)
    }

    fun onProximity(isNear: Boolean) {
        // Only a change of state counts, so near and then far again gives two halves, which reach
        // 100.
        if (isNear != near) {
            near = isNear
            advance(50F)
        }
    }

    private fun advance(step: Float) {
        // Once the progress reaches 100, further readings are ignored, so the finishing callbacks
        // fire once per run.
        if (progress >= 100F) return
        // Capped at 100: 75 plus 50 gives 100, not 125.
        progress = min(100F, progress + step)
        listener?.onProgress(progress.toInt())
        if (progress >= 100F) {
            callback.onRotateZDetect()
            listener?.startCalibration()
        }
    }
}
