package unnamed

import android.content.Context

/** The gyroscope calibration screen's view model. */
class GyroscopeViewModel(repository: BigIntegerHolder, context: Context) : SensorViewModel(repository) {
    init {
        repository.liveDataFor(SensorType.GYROSCOPE).observeForever(ObserverWrapper(CallbackDispatcher2(this, 11), 16))
    }
}
