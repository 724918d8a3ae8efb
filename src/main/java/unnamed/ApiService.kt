package unnamed

/**
 * Every call suspends, and results come wrapped in ApiResult with the typed payload.
 */
interface ApiService {
    suspend fun fetchStatus(): ApiResult<SupportEmailInfo>

    suspend fun fetchItems(params: RequestParams): ApiResult<String>

    suspend fun fetchDetails(
        id: String,
        currentUser: RequestPayload
    ): ApiResult<String>

    suspend fun submitRequest(
        request: VerifySubscription
    ): ApiResult<SubscriptionState>

    suspend fun fetchAll(): ApiResult<SubscriptionState>
}
