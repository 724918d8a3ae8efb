/*
 * A job-backed value that completes once: complete and completeExceptionally both go through
 * tryComplete, and awaitValue and completedValue cast the stored result back to T.
 */
package unnamed

@Suppress("ConvertSecondaryConstructorToPrimary")
@PublishedApi
internal class DeferredValue<T> : BaseJob, CompletableValue<T> {
    /**
     * Attaches the optional parent job during construction.
     */
    constructor(job: Job?) : super(true) {
        initParent(job)
    }

    override val isCompleted: Boolean
        get() = super.isCompleted

    /**
     * The exception is wrapped in CompletedWithError so it is stored apart from a normal value.
     */
    override fun completeExceptionally(exception: Throwable): Boolean = tryComplete(CompletedWithError(exception))

    override val completedValue: T
        get() = @Suppress("UNCHECKED_CAST") (completedResult() as T)

    @Suppress("UNCHECKED_CAST")
    override suspend fun awaitValue(): T = awaitResult() as T

    override fun complete(value: T): Boolean = tryComplete(value)
}
