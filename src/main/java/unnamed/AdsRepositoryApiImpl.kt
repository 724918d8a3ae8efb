/*
 * Implements SettingsRepository by routing two remote calls through a shared RestApiDispatcher,
 * each mapping its raw reply into a domain model wrapped in ApiResult.
 */
package unnamed

class AdsRepositoryApiImpl(
    private val apiDispatcher: RestApiDispatcher
) : SettingsRepository {
    override suspend fun getTypeAds(): ApiResult<AdsType> {
        return apiDispatcher.request { getAdvert().executeRequest { it.toAdsType() } }
    }

    override suspend fun getPremiumAndInterstitialPlacements(
        key: String,
        body: RequestPayload
    ): ApiResult<PremiumAndInterstitialPlacements> {
        return apiDispatcher.request { start(key, body).executeRequest { it.toPlacements() } }
    }
}
