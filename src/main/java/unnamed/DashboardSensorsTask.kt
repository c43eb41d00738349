/*
 * Runs as a coroutine block that publishes the stored sensors to the dashboard view model and
 * recomputes its status.
 */
package unnamed

import com.utils.antivirustoolkit.data.models.SensorModel
import kotlinx.coroutines.CoroutineScope

/** Takes the stored sensors into the dashboard and rebuilds its status. */
class DashboardSensorsTask(
    private val viewModel: DashboardViewModel,
    private val sensors: List<*>,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast is unchecked per element, so a list holding other types fails only where an
        // element is later read as a SensorModel.
        viewModel.sensors.value = sensors as List<SensorModel>
        // status is computed after sensors is set, because buildStatus reads sensors.value.
        viewModel.status.value = viewModel.buildStatus()
    }
}
