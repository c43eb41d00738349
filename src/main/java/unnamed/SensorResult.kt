package unnamed

import com.utils.antivirustoolkit.data.models.SensorModel

/** A sensor's stored calibration result, posted once by its view model. */
class SensorResult(val model: SensorModel) : Event<SensorModel>(model)
