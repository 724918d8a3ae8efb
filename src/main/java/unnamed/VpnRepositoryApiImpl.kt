/*
 * Sends VPN start and stop requests through the dispatcher and returns the response as a string.
 */
package unnamed

class VpnRepositoryApiImpl(private val apiDispatcher: RestApiDispatcher) : VpnApi {

    override suspend fun sendStopVpn(payload: RequestPayload): ApiResult<String> {
        // The identity lambda passes the request result through unchanged.
        return apiDispatcher.request { disconnect(payload).executeRequest { it }}
    }

    override suspend fun sendStartVpn(payload: RequestPayload): ApiResult<String> {
        return apiDispatcher.request { connect(payload).executeRequest { it }}
    }
}
