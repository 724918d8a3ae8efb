/*
 * Coroutine context element, found through its companion Key, that handles exceptions from a
 * context.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface ErrorReporter : CoroutineContext.Element {
    fun handleException(context: CoroutineContext, exception: Throwable)

    companion object Key : CoroutineContext.Key<ErrorReporter>
}
