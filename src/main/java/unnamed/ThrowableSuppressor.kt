package unnamed

import java.lang.reflect.Method

/**
 * Platform helpers that reach the suppressed-exception methods of [Throwable] via reflection.
 */
open class ThrowableSuppressor {

    /**
     * Adds [exception] to the suppressed exceptions of [cause] if the platform
     * supports suppressed exceptions.
     */
    open fun addSuppressedSafe(cause: Throwable, exception: Throwable) {
        // A null method means the platform lacks addSuppressed, and the call does nothing.
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    /**
     * Creates the default strategy.
     */
    open fun createStrategy(): ExceptionStrategy = DefaultExceptionStrategy()

    private object ThrowableMethods {
        val addSuppressedMethod: Method?
        val getSuppressedMethod: Method?

        init {
            // These are resolved once, on first use of the object, and only public methods are
            // searched.
            val methods = Throwable::class.java.methods
            addSuppressedMethod = methods.find {
                // This matches only the overload that takes a single Throwable.
                it.name == "addSuppressed" && it.parameterTypes.getSingle() == Throwable::class.java
            }
            getSuppressedMethod = methods.find { it.name == "getSuppressed" }
        }


    }
}
