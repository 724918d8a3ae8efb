package unnamed

/**
 * Discards every value it receives, so collecting with it only runs the flow for its side effects.
 */
object IgnoringCollector : ValueCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
