/*
 * AnalyticsRepositoryImpl posts the AppsFlyer and Facebook parameter bodies through
 * RestApiDispatcher.request. Each HTTP response becomes an ApiResult through executeRequest.
 */
package unnamed

/**
 * The backend's analytic endpoints (analytic/appsflyer-parameter/, analytic/facebook-parameter/).
 */
interface AnalyticsRepositoryApi {
    suspend fun sendAppsflyer(request: AppsflyerRequest): ApiResult<String>
    suspend fun sendFacebook(request: FacebookRequest): ApiResult<String>
}

class AnalyticsRepositoryImpl(private val dispatcher: RestApiDispatcher) : AnalyticsRepositoryApi {
    /**
     * The map executeRequest { it } passes the body through unchanged. A 2xx answer yields
     * ApiSuccess of the body string, and any other answer yields ApiErrorResult.
     */
    override suspend fun sendAppsflyer(request: AppsflyerRequest): ApiResult<String> =
        dispatcher.request { sendAppsFlyerParameters(request).executeRequest { it } }

    override suspend fun sendFacebook(request: FacebookRequest): ApiResult<String> =
        dispatcher.request { sendFacebookParameters(request).executeRequest { it } }
}
