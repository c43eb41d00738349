/*
 * Fills the inherited currentItem from the stored STEP row, which lets updateStatus proceed.
 */
package unnamed

import android.content.Context

/** The step calibration screen's view model. */
class StepViewModel(repository: ValueHolder, context: Context) : SensorViewModel(repository) {
    init {
        observeWhileAlive(repository.liveDataFor(SensorType.STEP), ObserverWrapper(CallbackDispatcher2(this, 19), 16))
    }
}
