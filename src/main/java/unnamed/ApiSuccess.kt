package unnamed

/**
 * Covariant, so ApiSuccess<Int> is also an ApiResult<Number>.
 */
class ApiSuccess<out R>(val value: R) : ApiResult<R>()
