/*
 * Suspending send and receive of values; trySend reports acceptance as a Boolean.
 */
package unnamed

interface MessageChannel<T> {
    suspend fun receive(): T
    suspend fun send(value: T)
    suspend fun trySend(value: T): Boolean
}
