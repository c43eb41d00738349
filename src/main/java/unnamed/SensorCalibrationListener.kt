package unnamed

import com.utils.antivirustoolkit.data.models.SensorModel

/** The sensor hub's side of its list: a sensor row was tapped. */
interface SensorCalibrationListener {
    fun navigateToCalibration(item: SensorModel)
}
