/*
 * Base for the calibration view models: a subclass fills currentItem with the sensor's stored row,
 * and every value set on calibrationEvent triggers updateStatus(true). updateStatus runs in
 * viewModelScope, waits for currentItem's first non-null value, then hands the repository, the row
 * and resultLiveData to fetchSensor. sensor and loadingLiveData are read-only views of that same
 * currentItem.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.utils.antivirustoolkit.data.models.SensorModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The calibration screens' view models: the sensor's stored row (set from the repository by
 * CallbackDispatcher2), and its result once stored, which the screen hands on to the calibration chain.
 */
open class SensorViewModel(val repository: ValueHolder) : ViewModel() {
    val currentItem = MutableLiveData<SensorModel?>()
    val sensor: LiveData<SensorModel?> get() = currentItem
    val loadingLiveData: LiveData<SensorModel?> get() = currentItem
    /** The stored result, a SensorResult. */
    val resultLiveData = MutableLiveData<Event<SensorModel>>()
    /** A pass clicked on the screen (ClickHandler kinds 6 to 11); it is stored at once. */
    val calibrationEvent = MutableLiveData<CalibrationEvent>()
    val calibrationOperation: LiveData<CalibrationEvent> get() = calibrationEvent
    val clickEvent = MutableLiveData<ClickState>()
    /**
     * The event's value is never read: any posting counts as a pass.
     */
    private val passObserver = ObserverWrapper({ updateStatus(true) })

    init {
        // observeForever must be called on the main thread, so the view model has to be built
        // there; onCleared removes this observer again.
        calibrationEvent.observeForever(passObserver)
    }

    /**
     * Stamps the sensor as calibrated now, passed or failed, stores it and posts the result. A result
     * given before the sensor's stored row has loaded waits for it, so an early reading is not lost.
     */
    fun updateStatus(ok: Boolean) {
        viewModelScope.launch {
            // Suspends until the row is set; if the view model is cleared first, viewModelScope's
            // cancellation drops the result unstored.
            currentItem.asFlow().filterNotNull().first()
            fetchSensor(repository, loadingLiveData, resultLiveData, FlowCollector<Any?> {}, ok)
        }
    }

    override fun onCleared() {
        calibrationEvent.removeObserver(passObserver)
    }
}
