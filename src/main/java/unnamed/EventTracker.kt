package unnamed

/**
 * Install parameters sent to the backend's analytic endpoints (AnalyticsGatewayImpl).
 */
interface EventTracker {
    suspend fun sendAnalyticAppsflyerParameter(): DataResult<String>
    suspend fun sendAnalyticFacebookParameter(): DataResult<String>
}

class AppsFlyerParamSender(val analyticsGateway: EventTracker) : UseCase2<DefaultOptions, ClientEvent>() {
    override suspend fun run(params: DefaultOptions): UseCaseResult<ClientEvent> =
        when (analyticsGateway.sendAnalyticAppsflyerParameter()) {
            is Success -> success(ClientEvent())
            is Failure -> failure()
        }
}
