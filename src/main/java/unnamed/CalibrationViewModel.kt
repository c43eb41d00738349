/*
 * Keeps the sensor hub's list in step with the database. The DAO's getAll stream is observed from
 * the moment the model is created, and each emission is handled by CallbackDispatcher kind 25.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.utils.antivirustoolkit.data.models.SensorModel

/** The sensor hub's view model: the stored sensors the hub lists (CallbackDispatcher kind 25). */
class CalibrationViewModel(repository: ValueHolder, context: Context) : ViewModel() {
    val sensors = MutableLiveData<List<SensorModel>>()

    init {
        // Observation starts in init, so it begins when the model is created, before any screen
        // observes sensors.
        observeWhileAlive(repository.database.sensorDao().getAll(), ObserverWrapper(CallbackDispatcher(this, 25), 16))
    }
}
