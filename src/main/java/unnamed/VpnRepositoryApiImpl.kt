package unnamed

class VpnRepositoryApiImpl(private val apiDispatcher: RestApiDispatcher) : BaseRepository(), VpnApi {

    override suspend fun sendStopVpn(payload: RequestPayload): ApiResult<String> {
        // The identity mapper returns the raw response string unchanged. sendStartVpn does the
        // same.
        return apiDispatcher.request { sendRequest(disconnect(payload)) { it }}
    }

    override suspend fun sendStartVpn(payload: RequestPayload): ApiResult<String> {
        return apiDispatcher.request { sendRequest(connect(payload)) { it }}
    }
}
