/*
 * Checks RetryHelper.repeatWithBackoff by counting the calls of a block that throws.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class RetryHelperTest {

    @Test
    fun repeatWithBackoffTriesTimesAndRethrowsOnlyTheLastFailure() {
        var calls = 0
        val error = assertThrows(IllegalStateException::class.java) {
            runBlocking {
                // With 3 as the first argument, three calls all throw, and the third call's
                // exception is the one that comes out.
                RetryHelper.repeatWithBackoff(3, 1, 2, 2.0) {
                    calls++
                    throw IllegalStateException("attempt $calls")
                }
            }
        }
        assertEquals(3, calls)
        assertEquals("attempt 3", error.message)

        calls = 0
        val value = runBlocking {
            // A success on the second call returns its value, and no further call is made.
            RetryHelper.repeatWithBackoff(5, 1, 2, 2.0) {
                if (++calls < 2) throw IllegalStateException() else "done"
            }
        }
        assertEquals("done", value)
        assertEquals(2, calls)
    }
}
