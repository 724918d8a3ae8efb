package unnamed

/**
 * Both calls suspend; outcomes are wrapped in ApiResult.
 */
interface SettingsRepository {

    suspend fun search(
        query: String,
        payload: RequestPayload
    ): ApiResult<SearchResult>

    suspend fun fetchSettings(): ApiResult<AdsType>
}
