/*
 * Base for suspendable use cases: subclasses implement run, and execute starts it on the IO
 * dispatcher merged with a given or current context. Helpers wrap results as Success, Failure or
 * an error list.
 */
package unnamed

import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

abstract class UseCase<Q : UseCase.Params, R : UseCase.Response> {
    val name = javaClass.simpleName

    interface Params

    interface Response

    /**
     * A null list gives an error result with an empty list.
     */
    fun error(result: List<DomainError>? = null): ListResult<R> {
        return ListResult(result ?: Collections.emptyList())
    }

    abstract suspend fun run(params: Q): ReviewResultType<R>

    suspend fun execute(
        params: Q,
        context: CoroutineContext? = null
    ): Deferred<ReviewResultType<R>> {
        // coroutineScope waits for its children, so execute returns only after run has finished
        // and the Deferred is already complete.
        return coroutineScope {
            // The added context sits on the right of plus, so a dispatcher in it overrides the IO
            // one.
            async(
                context = DispatcherProvider.io().plus(
                    context ?: coroutineContext
                )
            ) {
                run(params)
            }
        }
    }

    fun success(result: R): ReviewResultType<R> = Success(result)

    fun failure(): ReviewResultType<R> = Failure()

    fun defaultResult(): ReviewResultType<R> = failure()

    /**
     * The first ready item, or a failure when there is none.
     */
    fun toResult(items: List<R>): ReviewResultType<R> = items.firstOrNull()?.let { success(it) } ?: failure()

    /**
     * Starts each run afresh: nothing of an earlier run is kept here.
     */
    fun reset() = Unit
}
