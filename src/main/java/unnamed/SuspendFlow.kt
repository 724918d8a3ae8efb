/*
 * Declares a single suspending collect that takes a FlowCollector of T.
 */
package unnamed

interface SuspendFlow<T> { suspend fun collect(collector: FlowCollector<T>) }
