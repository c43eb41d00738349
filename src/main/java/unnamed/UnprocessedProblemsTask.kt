/*
 * A suspend function object that passes the flagged section and sensor names on to
 * DashboardViewModel.fetchDashboard.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Stores the problems the notifications reported: the flagged sections' alert counts and the flagged sensors. */
class UnprocessedProblemsTask(
    private val sectionNames: List<*>,
    private val viewModel: DashboardViewModel,
    private val sensorNames: List<*>,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The lists are copied into new ArrayLists, so the callee never shares the caller's lists.
        viewModel.fetchDashboard(ArrayList(sectionNames), ArrayList(sensorNames))
    }
}
