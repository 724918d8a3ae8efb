/*
 * Creates the main dispatcher and routes any failure through fromThrowable, which never returns
 * normally: it rethrows a supplied cause, or else raises the missing-module error.
 */
package unnamed

/**
 * When createDispatcher throws, the catch passes the exception to fromThrowable, so that same
 * exception propagates.
 */
fun DispatcherFactory.tryCreateDispatcher(factories: List<DispatcherFactory>): MainDispatcher = try {
    createDispatcher(factories)
} catch (e: Throwable) {
    fromThrowable(e, errorHint())
}

fun fromThrowable(cause: Throwable? = null, errorHint: String? = null): MissingDispatcher {
    if (cause != null) {
        throw cause
    }
    throwMissingMainDispatcher()
}

/**
 * True when the dispatcher wraps a MissingDispatcher delegate.
 */
fun MainDispatcher.isFailedResult() = delegate is MissingDispatcher

fun throwMissingMainDispatcher(): Nothing {
    error("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' " +
            "and ensure it has the same version as 'kotlinx-coroutines-core'")
}
