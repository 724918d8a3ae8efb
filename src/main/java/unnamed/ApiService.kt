/*
 * Declares the suspend network calls for support emails, push tokens, authorization and
 * subscription checks, each returning its result wrapped in ApiResult.
 */
package unnamed

interface ApiService {
    suspend fun getSupportEmails(): ApiResult<SupportEmailInfo>

    suspend fun sendPushToken(request: RequestParams): ApiResult<String>

    suspend fun authorize(
        token: String,
        deviceInfo: RequestPayload
    ): ApiResult<String>

    suspend fun submitRequest(
        request: VerifySubscription
    ): ApiResult<SubscriptionState>

    suspend fun fetchAll(): ApiResult<SubscriptionState>
}
