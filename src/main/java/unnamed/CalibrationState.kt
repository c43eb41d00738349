/*
 * Holds shared counters for the accelerometer and step calibrations. The accelerometer listener
 * counts readings and shakes and tells the callback at the third shake. onStep counts steps on the
 * main thread, reports a percentage to CalibrationController's listener and tells the callback
 * when the target is reached. Nothing here resets the counters, so each run starts from whatever
 * values they hold.
 */
package unnamed

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.os.Handler
import android.os.Looper
import kotlin.math.sqrt

/**
 * The accelerometer and step calibrations: their counters and the screen's callback, told when the
 * calibration passes. The step screen's progress goes to CalibrationController.listener.
 */
object CalibrationState {
    var callback: CalibrationCallback? = null
    /** Shakes counted. */
    var shakeCount = 0
    /** Accelerometer readings. */
    var readingCount = 0
    var stepIndex = 0
    /** Steps counted. */
    var sampleCount = 0
    /** The steps the step calibration counts. */
    var mode = 5
    /**
     * A threshold on the acceleration magnitude in m/s². Gravity alone is about 9.8, so a reading
     * needs extra motion to reach 12.
     */
    private const val SHAKE = 12F
    private const val SHAKES = 3
    private val mainHandler = Handler(Looper.getMainLooper())

    /** The accelerometer's listener: three readings of a shake (without gravity) pass. */
    val sensorListener = object : SensorEventListener {
        override fun onSensorChanged(event: SensorEvent) {
            readingCount++
            val values = event.values
            // For example, values (3, 4, 11) give a magnitude of about 12.1 and count; (0, 0, 9.8)
            // at rest does not.
            if (sqrt(values[0] * values[0] + values[1] * values[1] + values[2] * values[2]) < SHAKE) return
            // Comparing with == means the callback fires once, on exactly the third shake; later
            // shakes are still counted but trigger nothing.
            if (++shakeCount == SHAKES) callback?.onRotateZDetect()
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    }

    /** A step, read on the sensor's thread and counted on the main one. */
    fun onStep(steps: Int) {
        // All counting runs on the main thread, so sampleCount is only ever changed from that one
        // thread.
        mainHandler.post {
            // Steps beyond the target are dropped, so the progress stops at 100.
            if (sampleCount >= steps) return@post
            // With a target of 5, each step adds 20 (1 gives 20, up to 5 giving 100), and the
            // fifth step fires the callback.
            sampleCount++
            CalibrationController.listener?.onProgress(sampleCount * 100 / steps)
            if (sampleCount == steps) callback?.onRotateZDetect()
        }
    }
}
