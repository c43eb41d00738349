package unnamed

import android.content.Context

/** The accelerometer calibration screen's view model. */
class AccelerometerViewModel(repository: BigIntegerHolder, context: Context) : SensorViewModel(repository) {
    init {
        repository.liveDataFor(SensorType.ACCELEROMETER).observeForever(ObserverWrapper(CallbackDispatcher2(this, 7), 16))
    }
}
