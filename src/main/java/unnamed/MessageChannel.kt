package unnamed

/**
 * Every member suspends, so callers must invoke them from a coroutine.
 */
interface MessageChannel<T> {
    suspend fun receive(value: T): T
    suspend fun send()
    suspend fun trySend(value: T): Boolean
}
