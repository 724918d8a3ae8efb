package unnamed

import java.util.Collections
import kotlin.coroutines.CoroutineContext

abstract class UseCase<Q : UseCase.Params, R : UseCase.Response> {
    val name = javaClass.simpleName

    interface Params

    interface Response

    /**
     * A null list becomes an empty one, so ListResult always gets a list.
     */
    fun error(result: List<DomainError>? = null): ListResult<R> {
        return ListResult(result ?: Collections.emptyList())
    }

    abstract suspend fun doExecute(params: Q): ReviewResultType<R>

    suspend fun execute(
        params: Q,
        context: CoroutineContext? = null
    ): DeferredValue<ReviewResultType<R>> {
        return coroutineScope {
            // Elements of the given context, or the caller's when null, replace same-key elements
            // of the background dispatcher.
            async(
                context = AppDispatchers.background().plus(
                    context ?: coroutineContext
                )
            ) {
                doExecute(params)
            }
        }
    }

    fun success(result: R) = Success(result)
}
