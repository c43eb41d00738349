package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Stores the problems the notifications reported: the flagged sections' alert counts and the flagged sensors. */
class UnprocessedProblemsTask(
    private val sectionNames: List<*>,
    private val viewModel: DashboardViewModel,
    private val sensorNames: List<*>,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sections = viewModel.sections.value.orEmpty().filter { it.section in sectionNames }
        val sensors = viewModel.sensors.value.orEmpty().filter { it.sensor in sensorNames }
        if (sections.isEmpty() && sensors.isEmpty()) return
        val database = viewModel.repository.database
        withContext(Dispatchers.IO) {
            sections.forEach { database.sectionDao().update(it) }
            sensors.forEach { database.sensorDao().update(it) }
        }
    }
}
