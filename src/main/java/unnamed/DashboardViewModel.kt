/*
 * Holds the dashboard's LiveData, seeds the sections table once, reloads sections on demand and
 * derives an all-clear status from problems and sensors.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.utils.antivirustoolkit.data.models.AppSectionModel
import com.utils.antivirustoolkit.data.models.SensorModel

/** The dashboard's state: the sections from the database, their problem count and the stored sensors. */
class DashboardViewModel(val repository: ValueHolder, context: Context) : ViewModel() {
    val policyResult = MutableLiveData<Boolean>()
    val sections = MutableLiveData<List<AppSectionModel>>()
    val totalProblems = MutableLiveData(0)
    val sensors = MutableLiveData<List<SensorModel>>()
    /** True while no section has problems and every stored sensor is calibrated. */
    val status = MutableLiveData<Boolean>()

    init {
        // The sections are seeded once; stored ones keep their alert counts.
        repository.database.sectionDao().insertAll(Feature.all.map { AppSectionModel(it.name, 0, 0L, 0L) })
    }

    /** Reads the sections again, when the sections table changes. */
    fun refresh() {
        // The DAO query runs on the calling thread, and setting value requires the main thread.
        sections.value = repository.database.sectionDao().getAll()
    }

    /**
     * Example: totalProblems null counts as 0, and sensors with one ok and one failing gives
     * false, since any isOk of false fails the check; no sensors loaded counts as none failing.
     */
    fun buildStatus(): Boolean = (totalProblems.value ?: 0) == 0 && sensors.value.orEmpty().none { it.isOk == false }
}
