/*
 * Feeds the proximity screen's view model with the stored proximity row, observed until the view
 * model is cleared.
 */
package unnamed

import android.content.Context

/** The proximity calibration screen's view model. */
class ProximityViewModel(repository: ValueHolder, context: Context) : SensorViewModel(repository) {
    init {
        observeWhileAlive(repository.liveDataFor(SensorType.PROXIMITY), ObserverWrapper(CallbackDispatcher2(this, 17), 16))
    }
}
