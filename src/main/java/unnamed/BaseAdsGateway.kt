package unnamed

/**
 * Base of AdsGatewayImpl: the AdController calls under the names the gateway implements them
 * (requestProduct = the placements from start/, loadConfig = the ad types from advert/).
 */
abstract class BaseAdsGateway : AdController {
    abstract suspend fun loadPremiumAndInterstitialPlacementsRemote(productId: String, deviceInfo: DeviceInfo2): Response<PlacementsResponse>
    abstract suspend fun loadAdsTypeRemote(): Response<AdsType>
    abstract fun findAdsType(): AdNetwork?
    abstract fun isAdFree(): Boolean
    abstract fun getPlacementConfig(): AdsType?

    override suspend fun requestProduct(productId: String, baseDeviceInfo: DeviceInfo2): DataResult<AdsInfo> =
        loadPremiumAndInterstitialPlacementsRemote(productId, baseDeviceInfo)

    override suspend fun loadConfig(): DataResult<AdsType> = loadAdsTypeRemote()
}

typealias PlacementsResponse = PremiumAndInterstitialPlacements
