package unnamed

import android.content.Context

/** The accelerometer calibration screen's view model. */
class AccelerometerViewModel(repository: ValueHolder, context: Context) : SensorViewModel(repository) {
    init {
        observeWhileAlive(repository.liveDataFor(SensorType.ACCELEROMETER), ObserverWrapper(CallbackDispatcher2(this, 7), 16))
    }
}
