package unnamed

import com.utils.antivirustoolkit.data.models.SensorModel

/** A calibration passed by the user's click on a calibration screen. */
class CalibrationEvent(val sensor: SensorModel)
