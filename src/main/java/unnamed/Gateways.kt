/*
 * Lets every gateway subclass convert results through one shared toResponse.
 */
package unnamed

/**
 * Base of the gateways: turns a backend result into the app's Response.
 */
abstract class BaseGateway {
    fun <T> toResponse(result: ApiResult<T>): Response<T> = result.toResponse()
}

typealias ApiGateway = BaseGateway
