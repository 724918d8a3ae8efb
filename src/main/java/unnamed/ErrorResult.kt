/*
 * A RequestResult holding a status code, an ApiError list and an optional message.
 */
package unnamed

class ErrorResult<R>(
    val statusCode: Int,
    val errors: List<ApiError>,
    val message: String? = null
) : RequestResult<R>()
