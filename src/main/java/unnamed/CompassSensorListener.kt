/*
 * Turns magnetometer and accelerometer events into a compass heading. Each event stores a copy of
 * its sensor's values. Once both sensors have reported, their values give a rotation matrix, and
 * its azimuth is reported together with one of eight direction codes. If the matrix cannot be
 * computed, UNKNOWN is reported with no angle. The companion's sensorListener keeps its instance
 * in Converters rather than in this class.
 */
package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/**
 * The compass: the magnetic field (primary) and the accelerometer (secondary) give the heading,
 * reported to [callback] as a direction code and the azimuth in degrees.
 */
class CompassSensorListener(context: Context, private val callback: (Int, Any?) -> Unit) : SensorEventListener {
    val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    val primarySensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
    val secondarySensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    private var magnetic: FloatArray? = null
    private var gravity: FloatArray? = null

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            // The values are cloned because the framework may reuse an event's array for later
            // events.
            Sensor.TYPE_MAGNETIC_FIELD -> magnetic = event.values.clone()
            Sensor.TYPE_ACCELEROMETER -> gravity = event.values.clone()
            else -> return
        }
        val rotation = FloatArray(9)
        // Until both sensors have reported, the elvis returns leave without calling the callback.
        if (!SensorManager.getRotationMatrix(rotation, null, gravity ?: return, magnetic ?: return)) {
            callback(UNKNOWN, null)
            return
        }
        // getOrientation gives the azimuth in radians from -π to π. Converting to degrees, adding
        // 360 and taking the remainder maps it to 0 to 360, so -90 becomes 270.
        val azimuth = (Math.toDegrees(SensorManager.getOrientation(rotation, FloatArray(3))[0].toDouble()) + 360) % 360
        // Adding 22.5 centres each 45-degree sector on its direction. 350 gives 372.5 / 45 = 8,
        // which mod 8 is 0, N. 100 gives 2, E. 200 gives 4, S.
        callback(DIRECTIONS[((azimuth + 22.5) / 45).toInt() % 8], azimuth)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    companion object {
        /**
         * These are the direction codes; DIRECTIONS lists them clockwise, starting from north.
         */
        const val UNKNOWN = 0
        const val N = 1
        const val S = 2
        const val E = 3
        const val W = 4
        const val NE = 5
        const val NW = 6
        const val SE = 7
        const val SW = 8
        private val DIRECTIONS = intArrayOf(N, NE, E, SE, S, SW, W, NW)

        /** The listener the sensor list's seeding makes ahead; the compass screen keeps it in Converters. */
        var sensorListener: CompassSensorListener?
            get() = Converters.sensorListener
            set(value) {
                Converters.sensorListener = value
            }
    }
}
