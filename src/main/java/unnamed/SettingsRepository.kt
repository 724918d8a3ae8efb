/*
 * Contract for two suspending lookups, each returning its result wrapped in ApiResult.
 */
package unnamed

interface SettingsRepository {

    suspend fun getPremiumAndInterstitialPlacements(
        key: String,
        body: RequestPayload
    ): ApiResult<PremiumAndInterstitialPlacements>

    suspend fun getTypeAds(): ApiResult<AdsType>
}
