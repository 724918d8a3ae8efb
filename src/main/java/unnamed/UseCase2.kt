/*
 * execute makes a new CoroutineScope on each call, so run is bound to no lifecycle and continues
 * whether or not anyone awaits it. An exception from run surfaces when await is called.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Coroutine use case: run does the work; execute starts it on the IO dispatcher and hands back
 * its Deferred result.
 */
abstract class UseCase2<In, Out> {

    interface Params
    interface Input
    interface Output

    abstract suspend fun run(params: In): UseCaseResult<Out>

    fun execute(params: In): Deferred<UseCaseResult<Out>> =
        CoroutineScope(DispatcherProvider.io()).async { run(params) }

    fun success(value: Out): UseCaseResult<Out> = Success(value)

    fun failure(): UseCaseResult<Out> = Failure()
}
