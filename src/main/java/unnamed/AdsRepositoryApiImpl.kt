package unnamed

internal class AdsRepositoryApiImpl(
    private val apiDispatcher: RestApiDispatcher
) : BaseRepository(), AdsRepositoryApi {
    override suspend fun getTypeAds(): ApiResult<AdsType> {
        // Both calls go through the dispatcher and return the mapped response wrapped in an
        // ApiResult.
        return apiDispatcher.request { it.getAdvert().executeRequest { it.toAdsType() } }
    }

    override suspend fun getPremiumAndInterstitialPlacements(
        key: String,
        body: AdsReportRequest
    ): ApiResult<PremiumAndInterstitialPlacements> {
        return apiDispatcher.request { it.start(key, body).executeRequest { it.toPremiumAndInterstitialPlacements() } }
    }
}
