/*
 * Connects the sensor view models to the Room table. liveDataFor filters the stored rows down to
 * one sensor, and observeWhileAlive ties an observer to a view model's life. The fetch functions
 * stamp the current model, store it on the IO dispatcher and post the result. fetchDashboard
 * writes the dashboard's sections and then its sensors, in two batches run one after the other.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.utils.antivirustoolkit.data.models.SensorModel
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** Kind 4, the sensor repository: the stored row of one sensor, as a one-item list. */
fun ValueHolder.liveDataFor(type: SensorType): LiveData<List<SensorModel>> =
    database.sensorDao().getAll().map { list -> list.filter { it.sensor == type.name } }

/** Observes [data] for as long as this view model lives: the observer goes when it is cleared. */
fun <T> ViewModel.observeWhileAlive(data: LiveData<T>, observer: Observer<in T>) {
    // observeForever ignores lifecycles, so without the closeable below the observer would outlive
    // the view model.
    data.observeForever(observer)
    // Runs when the view model is cleared.
    addCloseable { data.removeObserver(observer) }
}

/** Kind 4: stores a sensor's calibration result; the flow completes once it is stored. */
fun ValueHolder.fetch(model: SensorModel): Flow<Nothing> =
    flow<Nothing> { database.sensorDao().insertAll(listOf(model)) }.flowOn(Dispatchers.IO)

/** The collectors of the stored results, which need nothing more of them. */
object SensorCollectors {
    // Every collector ignores its values, and fetch and RepositoryTask emit none, so collecting
    // only waits for completion.
    val accelerometer = FlowCollector<Any?> {}
    val compass = FlowCollector<Any?> {}
    val gyroscope = FlowCollector<Any?> {}
    val light = FlowCollector<Any?> {}
    val pixel = FlowCollector<Any?> {}
    val proximity = FlowCollector<Any?> {}
    val step = FlowCollector<Any?> {}
    val touch = FlowCollector<Any?> {}
    val batch = FlowCollector<Any?> {}
    val dashboard = FlowCollector<Any?> {}
}

// Stamps the current sensor model as checked, stores it and posts it as a one-shot event.
internal suspend fun<T> fetchSensor(
    vm: ValueHolder,
    input: LiveData<SensorModel?>,
    output: MutableLiveData<Event<SensorModel>>,
    collector: FlowCollector<T>,
    ok: Boolean = true
) {
    // Without a current model nothing is stamped, fetched or posted.
    val model = input.value ?: return
    // The model held by input is changed in place, so anyone holding that object sees the new time
    // and flag without a new LiveData value.
    model.lastFixed = Calendar.getInstance().timeInMillis
    model.isOk = ok
    // The model is stamped before the fetch, so the stored copy carries the check time and the ok
    // flag.
    vm.fetch(model).collect(collector)
    // Posted only after collect returns, so observers never see a model whose fetch is still
    // running.
    output.postValue(SensorResult(model))
}

/**
 * Each wrapper passes its view model's repository, current model and result stream, and keeps the
 * default ok of true.
 */
internal suspend fun AccelerometerViewModel.fetchAccelerometer() {
    fetchSensor(repository, loadingLiveData, resultLiveData, SensorCollectors.accelerometer)
}

internal suspend fun CompassViewModel.fetchCompass() {
    fetchSensor(repository, loadingLiveData, resultLiveData, SensorCollectors.compass)
}

internal suspend fun GyroscopeViewModel.fetchGyroscope() {
    fetchSensor(repository, loadingLiveData, resultLiveData, SensorCollectors.gyroscope)
}

internal suspend fun LightViewModel.fetchLightSensorData() {
    fetchSensor(repository, loadingLiveData, resultLiveData, SensorCollectors.light)
}

internal suspend fun PixelViewModel.fetchPixel() {
    fetchSensor(repository, loadingLiveData, resultLiveData, SensorCollectors.pixel)
}

internal suspend fun ProximityViewModel.fetchProximity() {
    fetchSensor(repository, loadingLiveData, resultLiveData, SensorCollectors.proximity)
}

internal suspend fun StepViewModel.fetchStep() {
    fetchSensor(repository, loadingLiveData, resultLiveData, SensorCollectors.step)
}

/**
 * Same steps as fetchSensor, but reading status and posting to events.
 */
internal suspend fun TouchViewModel.fetchTouch() {
    val model = status.value ?: return
    model.lastFixed = Calendar.getInstance().timeInMillis
    // Unlike fetchSensor there is no ok parameter, so a touch result is always stored as passed.
    model.isOk = true
    repository.fetch(model).collect(SensorCollectors.touch)
    events.postValue(SensorResult(model))
}

internal suspend fun DashboardViewModel.fetchDashboard(configs: ArrayList<*>, items: ArrayList<*>) {
    // Only emptiness of configs and items is checked; their contents are never read.
    if (configs.isNotEmpty()) {
        // A null sections value skips the first batch without returning, so the second batch can
        // still run. Both batches run on the IO dispatcher.
        sections.value?.let { filter ->
            flow(RepositoryTask(repository, filter, null, 0))
                .flowOn(Dispatchers.IO)
                .collect(SensorCollectors.batch)
        }
    }
    // An empty items list skips the second batch even when the first one ran.
    if (items.isEmpty()) return
    // With no sensors value the call ends and nothing is written for sensors.
    val routed = sensors.value ?: return
    // collect suspends until each write is done, so this batch starts only after the section
    // update has finished.
    flow(RepositoryTask(repository, routed, null, 1))
        .flowOn(Dispatchers.IO)
        .collect(SensorCollectors.dashboard)
}
