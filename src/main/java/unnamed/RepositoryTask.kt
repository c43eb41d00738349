package unnamed

import com.utils.antivirustoolkit.data.models.SensorModel
import kotlinx.coroutines.CoroutineScope

/** Writes the seeded sensors into the repository's database (kind 1). */
class RepositoryTask(
    private val repository: BigIntegerHolder,
    private val sensors: List<SensorModel>,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.database.sensorDao().insertAll(sensors)
    }
}
