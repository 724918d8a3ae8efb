/*
 * A flow collector that discards every emitted value, so collecting only runs the flow.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

object IgnoringCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {}
}
