/*
 * Serves as the body of a flow. When collected, it writes the list through the matching DAO and
 * emits nothing, so collecting it just waits for the write.
 */
package unnamed

import com.utils.antivirustoolkit.data.models.AppSectionModel
import com.utils.antivirustoolkit.data.models.SensorModel
import kotlinx.coroutines.flow.FlowCollector

/** Writes a list into the repository's database: kind 0 the sections' alert counts, kind 1 the sensors. */
class RepositoryTask(
    private val repository: ValueHolder,
    private val items: List<*>,
    private val completion: Any?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // Any kind other than 0 takes the sensor branch.
        if (kind == 0) {
            // The casts are unchecked, so a list of other elements fails only when the DAO reads
            // one of them.
            repository.database.sectionDao().updateAll(items as List<AppSectionModel>)
        } else {
            repository.database.sensorDao().insertAll(items as List<SensorModel>)
        }
    }
}
