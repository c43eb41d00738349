package unnamed

import android.content.Context

/** The light calibration screen's view model. */
class ThemeViewModel(repository: BigIntegerHolder, context: Context) : SensorViewModel(repository) {
  private val data = repository.liveDataFor(SensorType.LIGHT)
  private val observer = ObserverWrapper(CallbackDispatcher2(this, 13), 8)

  init {
    // observeForever has no lifecycle owner, so this observer stays registered until onCleared
    // removes it.
    data.observeForever(observer)
  }

  override fun onCleared() {
    super.onCleared()
    data.removeObserver(observer)
  }
}
