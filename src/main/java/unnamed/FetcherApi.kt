/*
 * Fetches the app version from the backend through RestApiDispatcher and converts the API result
 * into the DataResult that SuspendingFetcher returns.
 */
package unnamed

/**
 * The newest app version the backend knows (version/).
 */
typealias FetchedData = AppVersion

interface FetcherApi {
    suspend fun getAppVersion(): ApiResult<AppVersion>
}

class FetcherApiImpl(private val dispatcher: RestApiDispatcher) : FetcherApi {
    override suspend fun getAppVersion(): ApiResult<AppVersion> =
        dispatcher.request { getAppVersion().executeRequest { it } }
}

class SuspendingFetcherImpl(private val fetcherApi: FetcherApi) : SuspendingFetcher {
    /**
     * Each fetch sends a new request; nothing is cached.
     */
    override suspend fun fetch(): DataResult<FetchedData> = fetcherApi.getAppVersion().toResponse()
}
