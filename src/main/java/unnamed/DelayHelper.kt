/*
 * Wraps the coroutine delay, which suspends without blocking the thread.
 */
package unnamed

object DelayHelper {
    suspend fun delay(ms: Long) = kotlinx.coroutines.delay(ms)
}
