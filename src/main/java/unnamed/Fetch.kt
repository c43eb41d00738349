/*
 * Runs as a coroutine block that publishes the helper's memory figures to the main view model.
 */
package unnamed

import com.utils.antivirustoolkit.ui.progress.ProgressFragment
import kotlinx.coroutines.CoroutineScope

/** Reads the memory figures while the progress screen runs, for the memory screen that follows (kind 4). */
class Fetch(
    private val fragment: ProgressFragment,
    private val helper: StorageStatsHelper,
    private val completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // postValue can be called from any thread, and memoryInfo is read from the helper once per
        // run.
        fragment.mainViewModel.memoryInfo.postValue(helper.memoryInfo)
    }
}
