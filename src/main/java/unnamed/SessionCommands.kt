package unnamed

/**
 * Every command is a suspend function, so callers must invoke them from a coroutine or another
 * suspend function.
 */
interface SessionCommands {
    suspend fun applyChange(change: SubscriptionState)
    suspend fun sync()
    suspend fun hasPending(): Boolean
    suspend fun fetchState(): SubscriptionState
    suspend fun refresh()
    suspend fun commit(info: SupportEmailInfo)
    suspend fun readSnapshot(): SubscriptionVerification
    suspend fun loadState(): SupportEmailInfo
    suspend fun reset()
    suspend fun clearState()
    suspend fun isReady(): Boolean
    suspend fun dispatch(request: VerifySubscription)
}
