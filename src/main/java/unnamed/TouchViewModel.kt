package unnamed

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TouchViewModel(
  val repository: BigIntegerHolder,
  context: Context
) : ViewModel() {
  /**
   * _level starts at 0 before any touch data arrives.
   */
  val _level = MutableLiveData<Int>(0)
  val _status = MutableLiveData<Any?>()
  val _events = MutableLiveData<Any?>()

  init {
    val data: LiveData<*> = repository.liveDataFor(SensorType.SCREEN_TOUCH)
    val callback = CallbackDispatcher2(this, 21)
    // observeForever has no lifecycle owner, so updates arrive whether or not a screen is active.
    data.observeForever(ObserverWrapper(callback, 16))
  }
}
