package unnamed

object FlowUtils {

    @JvmStatic
    suspend fun drain(flow: SuspendFlow<*>) {
        // Suspends until the flow completes, discarding every value.
        flow.collect(IgnoringCollector)
    }

    // Runs f for the latest value only, cancelling the previous run when a new value arrives
    @JvmStatic
    suspend fun <T: Any?> collectWith(flow: SuspendFlow<T>, f: suspend (T) -> Unit) {
        // buffer(0) keeps no queued results between mapping and collection.
        flow.mapLatest(f).buffer(0).collectAll()
    }

    @JvmStatic
    suspend fun <T> forwardTo(collector: ValueCollector<T>, flow: SuspendFlow<T>) {
        // Checks the collector is active before any value is collected.
        collector.ensureActive()
        flow.collect(collector)
    }
}
