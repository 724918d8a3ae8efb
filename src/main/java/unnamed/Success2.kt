package unnamed

/**
 * Covariant, so Success2<Int> is also an ApiResult<Number>.
 */
class Success2<out R>(val value: R) : ApiResult<R>()
