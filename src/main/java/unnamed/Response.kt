/*
 * Wraps the outcome of a call. use dispatches to exactly one callback: the value goes to onSuccess
 * for Success, and the whole Failure, with its code and errors, goes to onFailure.
 */
package unnamed

/**
 * Outcome of a gateway call or a use case: Success (Success.kt) or Failure. Use cases hand it on
 * as UseCaseResult.
 */
sealed class Response<out R>

class Failure<R>(val code: Int = -1, val errors: List<ErrorDetail> = emptyList()) : Response<R>()

typealias UseCaseResult<T> = Response<T>

typealias DataResult<T> = Response<T>

typealias ReviewResultType<T> = Response<T>

fun <T> Response<T>.use(onSuccess: (T) -> Unit, onFailure: (Failure<T>) -> Unit) {
    when (this) {
        is Success -> onSuccess(value)
        is Failure -> onFailure(this)
    }
}
