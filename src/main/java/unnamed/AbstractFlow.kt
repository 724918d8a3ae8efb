/*
 * Wraps each collector in a SafeFlowCollector bound to the caller's coroutine context, passes it
 * to the subclass's collectImpl, and releases it even when collection fails.
 */
package unnamed

import kotlin.coroutines.coroutineContext

abstract class AbstractFlow<T> : SuspendFlow<T> {
    public final override suspend fun collect(collector: SuspendFlowCollector<T>) {
        val safeCollector = SafeFlowCollector(collector, coroutineContext)
        try {
            collectImpl(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    abstract suspend fun collectImpl(collector: SuspendFlowCollector<T>)
}
