/*
 * Whatever value arrives, each call reloads the sections through refresh and returns Unit.
 */
package unnamed

/** Observer of the sections table's invalidation: the dashboard reads its sections again. */
class DashboardRefreshListener(private val viewModel: DashboardViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        viewModel.refresh()
        return Unit
    }
}
