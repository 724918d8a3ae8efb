/*
 * Bundles a flow with its buffer capacity, onBufferOverflow value and coroutine context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ChannelFlowConfig<T>(
    flow: SuspendFlow<T>,
    val capacity: Int,
    val onBufferOverflow: t8,
    val context: CoroutineContext
) {
    val flow: SuspendFlow<T> = flow
}
