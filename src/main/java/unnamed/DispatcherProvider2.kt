package unnamed

/**
 * Implementations supply the Scope callers use as their dispatcher.
 */
interface DispatcherProvider2: Component {
    fun getDispatcher(): Scope
}
