/*
 * Exposes the stored sensors that still fail as sensors, with sensor as a read-only view of the
 * same list.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.utils.antivirustoolkit.data.models.SensorModel

/** The last success screen's view model: the stored sensors that still fail (CallbackDispatcher kind 28). */
class SuccessLastViewModel(repository: ValueHolder, context: Context) : ViewModel() {
    val sensors = MutableLiveData<List<SensorModel>>()
    val sensor: LiveData<List<SensorModel>> get() = sensors

    init {
        // Every change to the stored rows reaches CallbackDispatcher kind 28, which feeds sensors.
        observeWhileAlive(repository.database.sensorDao().getAll(), ObserverWrapper(CallbackDispatcher(this, 28), 16))
    }
}
