package unnamed

/**
 * Response.use under the names the push-token service calls it with.
 */
fun <T> Response<T>.handleResult(onSuccess: (T) -> Unit, onError: (Failure<T>) -> Unit) = use(onSuccess, onError)
