/*
 * Watches the repository's gyroscope data for as long as the view model lives, starting at
 * construction.
 */
package unnamed

import android.content.Context

/** The gyroscope calibration screen's view model. */
class GyroscopeViewModel(repository: ValueHolder, context: Context) : SensorViewModel(repository) {
    init {
        observeWhileAlive(repository.liveDataFor(SensorType.GYROSCOPE), ObserverWrapper(CallbackDispatcher2(this, 11), 16))
    }
}
