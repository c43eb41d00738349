/*
 * Holds the two sensors the success screen shows as LiveData for its binding to observe; neither
 * has a value until one is posted.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.utils.antivirustoolkit.data.models.SensorModel

/** The success screen's view model: the sensor just calibrated and the next pending one. */
class CalibrationSuccessViewModel : ViewModel() {
    val bestSensor = MutableLiveData<SensorModel>()
    val firstSensor = MutableLiveData<SensorModel>()
}
