package unnamed

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.utils.antivirustoolkit.data.models.SensorModel
import kotlinx.coroutines.launch

class TouchViewModel(
  val repository: ValueHolder,
  context: Context
) : ViewModel() {
  /**
   * _level starts at 0 before any touch data arrives.
   */
  val _level = MutableLiveData<Int>(0)
  val _status = MutableLiveData<SensorModel?>()
  val _events = MutableLiveData<Event<SensorModel>>()
  /** The touch screen's stored row. */
  val currentTouch get() = _status
  val status: LiveData<SensorModel?> get() = _status
  /** The stored result, a SensorResult. */
  val events get() = _events

  init {
    val data: LiveData<*> = repository.liveDataFor(SensorType.TOUCHSCREEN)
    val callback = CallbackDispatcher2(this, 21)
    // observeForever has no lifecycle owner, so updates arrive whether or not a screen is active,
    // until the view model is cleared.
    observeWhileAlive(data, ObserverWrapper(callback, 16))
  }

  /** Starts the drawing over. */
  fun resetTest() {
    _level.value = 0
  }

  /** A finger touched the screen: one more touch. */
  fun leftFinger() {
    _level.value = (_level.value ?: 0) + 1
  }

  /** The user accepts the screen as working: stored as calibrated. */
  fun resultAccept() {
    viewModelScope.launch { fetchTouch() }
  }
}
