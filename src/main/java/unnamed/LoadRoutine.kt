/*
 * Builds a coroutine body that checks the main view model's ad loader every 50 ms and returns it
 * once it is set. Cancelling the coroutine ends the wait.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The splash's wait for the ad loader that MainActivity creates: hands it on once it is there. */
fun LoadRoutine(mainViewModel: MainViewModel): suspend CoroutineScope.() -> AdLoadManager = {
    var manager = mainViewModel.adProvider
    while (manager == null) {
        delay(50)
        manager = mainViewModel.adProvider
    }
    manager
}
