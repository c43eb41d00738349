package unnamed

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.withContext

class MutexGuardedRunner(
    val dataSource: DataSource,
    val cache: Cache,
    val mutex: Locker
) {

    suspend fun runWithLock(

    ): DataResult {

        // Held for the whole fetch; released on success and on failure.
        mutex.lock()

        try {

            // An empty context adds no elements, so fetch runs in the caller's context while the
            // lock is held.
            return withContext(
                EmptyCoroutineContext
            ) {

                dataSource.fetch(cache)

            }

        } finally {

            mutex.unlock()

        }

    }

}
