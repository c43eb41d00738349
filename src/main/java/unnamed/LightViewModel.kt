/*
 * When it is created, subscribes to the repository's light-sensor LiveData and passes every value
 * to a dispatcher tied to this view model.
 */
package unnamed

import android.content.Context

/** The light calibration screen's view model. */
class LightViewModel(repository: ValueHolder, context: Context) : SensorViewModel(repository) {

  init {
    val data = repository.liveDataFor(SensorType.LIGHT)
    val onChanged = CallbackDispatcher2(this, 13)
    // observeForever has no lifecycle owner, so this observer stays registered until the view
    // model is cleared.
    observeWhileAlive(data, ObserverWrapper(onChanged, 8))
  }
}
