/*
 * Static factories that build SuspendFlow instances, delegating to RS, Y8 and the shared Gj.h
 * object.
 */
package unnamed

object Flows {

    @JvmStatic
    public fun <T> flow(@BuilderInference block: suspend On<T>.() -> Unit): SuspendFlow<T> =
        RS(block)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    public fun <T> emptyFlow(): SuspendFlow<T> = Gj.h as SuspendFlow<T>

    @JvmStatic
    public fun <T> flowOf(value: T): SuspendFlow<T> = object : SuspendFlow<T> {
        // Each collect call hands the single value to the collector once.
        override suspend fun collect(collector: On<in T>) {
            collector.d(value)
        }
    }

    @JvmStatic
    public fun <T> channelFlow(@BuilderInference block: suspend XM<T>.() -> Unit): SuspendFlow<T> =
        Y8(block)

}
