/*
 * Flow collector that throws its stored error on any emitted value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class ErrorRethrower : FlowCollector<Any?> {
    var error: Throwable? = null

    override suspend fun emit(value: Any?) {
        throw error!!
    }
}
