package unnamed

/**
 * A helper class that allows returning 'closed' and 'not-successful' status together with the value.
 */
@JvmInline
public value class ChannelResult<out T>
/**
 * holder is either a plain value (success), FAILED, or a Closed. Because Closed extends Failed, a
 * closed result is never a success.
 */
@PublishedApi internal constructor(private val holder: Any?) {
    /**
     * Returns `true` if this instance represents successful channel operation.
     *
     * Successful operation result can be obtained via [getOrNull].
     * Unsuccessful operation result can be obtained via [exceptionOrNull].
     *
     * @see [exceptionOrNull]
     */
    public val isSuccess: Boolean get() = holder !is Failed

    /**
     * Returns `true` if and only if this instance represents a closed channel.
     */
    public val isClosed: Boolean get() = holder is Closed

    /**
     * Returns the encapsulated value if this instance represents successful channel operation
     * or `null` if operation was unsuccessful.
     */
    @Suppress("UNCHECKED_CAST")
    public fun getOrNull(): T? =
        if (holder is Failed) null else holder as T

    /**
     * Returns the cause of a closed channel operation, or `null` for any other result.
     *
     * @see [isSuccess]
     * @see [isClosed]
     */
    public fun exceptionOrNull(): Throwable? = (holder as? Closed)?.exception

    /**
     * Failure channel operation result.
     */
    public open class Failed {
        override fun toString(): String = "Failed"
    }

    /**
     * Closed failure channel operation result.
     */
    public class Closed(@JvmField public val exception: Throwable?) : Failed() {
        /**
         * Closed results are equal exactly when their causes are equal; two with null causes are
         * equal.
         */
        override fun equals(other: Any?): Boolean = other is Closed && exception == other.exception
        /**
         * Uses the nullable hashCode extension, so a null cause hashes to 0 rather than throwing.
         */
        override fun hashCode(): Int = exception.hashCode()

        override fun toString(): String = "Closed($exception)"
    }

    public companion object {
        /** Shared instance for failed results. */
        @PublishedApi
        internal val FAILED: Failed = Failed()

        /**
         * The value must not itself be a Failed instance, or the result would read as
         * unsuccessful.
         */
        public fun <T> success(value: T): ChannelResult<T> =
            ChannelResult(value)

        /**
         * Every failed result shares the single FAILED instance; only closed results allocate.
         */
        public fun <T> failed(): ChannelResult<T> = ChannelResult(FAILED)

        public fun <T> closed(cause: Throwable?): ChannelResult<T> = ChannelResult(Closed(cause))
    }

    override fun toString(): String = when (holder) {
        is Closed -> holder.toString()
        else -> "Value($holder)"
    }
}
