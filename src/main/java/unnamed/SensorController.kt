/*
 * Holds one SensorManager registration for the calibration screens. A screen calls init or setup
 * to pick the sensor type, may set its own listener, and then calls start; stop or unregister ends
 * the registration. Readings that reach the controller itself are routed by sensor type to the
 * calibrations, and steps are counted against the mode last set.
 */
package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.HandlerThread
import kotlin.math.acos
import kotlin.math.sqrt

/**
 * The calibration screens' sensor: the one sensor a screen asks for, registered while the screen
 * runs. Its readings go to the listener the screen set, else by type to the calibration that reads
 * them: light and proximity to CalibrationController, gravity to GyroscopeCallbacks, steps to
 * CalibrationState.
 */
object SensorController : SensorEventListener {
    /** The code reaches the one sensor both directly and through instance. */
    val instance: SensorController get() = this
    val threadName = "SensorCalibration"
    var handlerThread: HandlerThread? = null
    var handler: Handler? = null
    var sensorManager: SensorManager? = null
    var sensor: Sensor? = null
    /** On, the light screen calibrates with the light sensor; off, with the proximity sensor. */
    var isActive = true
    /** Whether the sensor of the last checkAvailability exists. */
    var isAvailable = false
    private var listener: SensorEventListener? = null
    /**
     * Starts from CalibrationState.mode, read when this object is first initialized; setMode
     * replaces it.
     */
    private var steps = CalibrationState.mode

    private fun manager(context: Context) = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    fun checkAvailability(context: Context, type: Int) {
        // Works apart from init: checking availability neither takes nor releases a sensor.
        isAvailable = manager(context).getDefaultSensor(type) != null
    }

    /** Takes the sensor of [type]; the previous one is released. */
    fun init(context: Context, type: Int) {
        // Releases the old registration and drops the screen's listener, so setListener must be
        // called after init, not before it.
        stop()
        listener = null
        sensorManager = manager(context)
        // Null when the device lacks this type; start then registers nothing.
        sensor = sensorManager?.getDefaultSensor(type)
    }

    fun setup(context: Context, type: Int) = init(context, type)

    fun setListener(listener: SensorEventListener) {
        this.listener = listener
    }

    fun setCallback(callback: CalibrationCallback) {
        CalibrationController.callback = callback
    }

    /** The steps the step calibration counts. */
    fun setMode(mode: Int) {
        steps = mode
    }

    fun start() {
        val current = sensor ?: return
        // Unregistering first keeps a second start from adding a duplicate registration.
        stop()
        // A listener set by the screen receives the readings instead of this object, and the
        // routing below is then skipped.
        sensorManager?.registerListener(listener ?: this, current, SensorManager.SENSOR_DELAY_UI)
    }

    fun start(context: Context, type: Int) {
        init(context, type)
        start()
    }

    fun register(context: Context, type: Int) = start(context, type)

    fun stop() {
        // Both are unregistered, since either one may hold the registration.
        sensorManager?.unregisterListener(this)
        listener?.let { sensorManager?.unregisterListener(it) }
    }

    fun unregister() {
        stop()
        // quitSafely lets messages already queued finish.
        handlerThread?.quitSafely()
        handlerThread = null
        handler = null
    }

    override fun onSensorChanged(event: SensorEvent) {
        val values = event.values
        // For proximity, a sensor with a 5 cm range counts a reading of 0 as near and a reading of
        // 5 as far.
        when (event.sensor.type) {
            Sensor.TYPE_LIGHT -> CalibrationController.onLight(values[0])
            // A sensor that gives no range counts 5 cm as near.
            Sensor.TYPE_PROXIMITY ->
                CalibrationController.onProximity(values[0] < event.sensor.maximumRange.takeIf { it > 0F } ?: 5F)
            // The tilt from lying flat, in degrees.
            Sensor.TYPE_GRAVITY -> {
                // Lying flat face up, z equals the magnitude, so acos(1) gives 0°; standing
                // upright gives z of 0 and 90°; face down gives 180°.
                val magnitude = sqrt(values[0] * values[0] + values[1] * values[1] + values[2] * values[2])
                // A zero vector is skipped, since dividing by it would give no angle.
                if (magnitude > 0F) GyroscopeCallbacks.report(Math.toDegrees(acos((values[2] / magnitude).toDouble())).toFloat())
            }
            // The step detector sends one event per step, and each is reported with the current
            // step target.
            Sensor.TYPE_STEP_DETECTOR -> CalibrationState.onStep(steps)
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
