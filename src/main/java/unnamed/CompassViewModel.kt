/*
 * Keeps the compass calibration screen's direction code in LiveData, observing the repository's
 * compass readings from the moment the view model is built.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData

/** The compass calibration screen's view model, with the direction the compass reads. */
class CompassViewModel(repository: ValueHolder, context: Context) : SensorViewModel(repository) {
    /** A CompassSensorListener direction code. */
    val direction = MutableLiveData<Int>()

    init {
        // Observation starts in init, so direction can change before any screen reads it.
        observeWhileAlive(repository.liveDataFor(SensorType.COMPASS), ObserverWrapper(CallbackDispatcher2(this, 9), 16))
    }

    fun updateDirection(status: Int, degrees: Any?) {
        direction.value = status
    }
}
