/*
 * Declares suspending start and stop calls that send a RequestPayload body and return
 * ApiResult<String>.
 */
package unnamed

import retrofit2.http.Body

interface VpnApi {
    suspend fun sendStartVpn(@Body request: RequestPayload): ApiResult<String>

    suspend fun sendStopVpn(@Body request: RequestPayload): ApiResult<String>
}
