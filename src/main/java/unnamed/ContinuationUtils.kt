package unnamed

import kotlin.coroutines.Continuation

/**
 * The listener is wrapped so it can be registered through addHandler.
 */
fun Listenable<*>.attachListener(listener: Listener) {
    addHandler(ListenerHandler(listener))
}

// reuses the continuation's own wrapper when it can be reset, else wraps it in a new one
internal fun <T> Continuation<in T>.cancellableOf(): CancellableWrapper<T> =
    if (this is ContinuationWithCancellable) {
        reusableInstance()
            ?.takeIf { it.isReusable() }
            ?: CancellableWrapper(this, 2)
    } else {
        CancellableWrapper(this, 1)
    }
