package unnamed

import retrofit2.http.Body

/**
 * Both calls send the payload as the request body and return an ApiResult of String.
 */
interface VpnApi {
    suspend fun submitRequest(@Body request: RequestPayload): ApiResult<String>

    suspend fun submitRefresh(@Body request: RequestPayload): ApiResult<String>
}
