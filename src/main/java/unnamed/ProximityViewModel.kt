package unnamed

import android.content.Context

/** The proximity calibration screen's view model. */
class ProximityViewModel(repository: BigIntegerHolder, context: Context) : SensorViewModel(repository) {
    init {
        repository.liveDataFor(SensorType.PROXIMITY).observeForever(ObserverWrapper(CallbackDispatcher2(this, 17), 16))
    }
}
