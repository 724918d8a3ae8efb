/*
 * Process-wide default dispatcher built from the core and maximum pool sizes; it cannot be closed
 * and returns itself for wide parallelism requests.
 */
package unnamed

object DefaultDispatcher : AbstractDispatcher(
    CORE_POOL_SIZE ,
    MAX_POOL_SIZE  ,
    IDLE_WORKER_KEEP_ALIVE_NS ,
    MAX_VALUE
) {
    override fun limitedParallelism(parallelism: Int): Dispatcher {
        parallelism.checkParallelism()
        // Any limit at or above the core pool size cannot narrow this dispatcher, so no limited
        // view is created; smaller limits go to the base implementation.
        return if (parallelism >= CORE_POOL_SIZE) this else super.limitedParallelism(parallelism)
    }

    /**
     * Closing this dispatcher is prohibited.
     */
    override fun close() {
        throw UnsupportedOperationException("Dispatchers.Default cannot be closed")
    }

    override fun toString(): String = "Dispatchers.Default"
}
