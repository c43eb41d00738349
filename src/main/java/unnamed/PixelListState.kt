package unnamed

import android.content.Context

/** The dead-pixel test screen's view model. */
class PixelListState(repository: BigIntegerHolder, context: Context) : SensorViewModel(repository) {
    init {
        repository.liveDataFor(SensorType.PIXEL).observeForever(ObserverWrapper(CallbackDispatcher2(this, 15), 16))
    }
}
