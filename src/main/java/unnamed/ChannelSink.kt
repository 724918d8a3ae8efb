/*
 * Declares a sink that accepts token-tagged values, reports whether each was accepted, and
 * receives failures.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal interface ChannelSink<in T> {

    fun offerValue(value: Any?, token: Any?): Boolean

    fun fail(cause: Any?)

    val context: CoroutineContext
}
