/*
 * Feeds the dead-pixel screen's view model with the stored row of the pixel sensor, observed from
 * construction until the view model is cleared.
 */
package unnamed

import android.content.Context

/** The dead-pixel test screen's view model. */
class PixelViewModel(repository: ValueHolder, context: Context) : SensorViewModel(repository) {
    init {
        observeWhileAlive(repository.liveDataFor(SensorType.PIXEL), ObserverWrapper(CallbackDispatcher2(this, 15), 16))
    }
}
