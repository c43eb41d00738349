package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ThemeViewModel(val repository: BigIntegerHolder, context: Context) : ViewModel() {
  val resultLiveData = MutableLiveData<Any?>()
  val loadingLiveData = MutableLiveData<Any?>()

  init {
    val data = repository.liveDataFor(SensorType.LIGHT)
    val onChanged = BranchLambda(this, 13)
    // observeForever has no lifecycle owner, so this observer stays registered until it is
    // removed.
    data.observeForever(FunctionObserver(onChanged, 8))
  }
}
