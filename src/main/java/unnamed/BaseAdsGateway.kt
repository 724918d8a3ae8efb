/*
 * Adds banner-network, ad-free and placement-config queries to AdController for gateway
 * implementations. PlacementsResponse renames PremiumAndInterstitialPlacements.
 */
package unnamed

/**
 * Base of AdsGatewayImpl (loadPremiumAndInterstitialPlacementsRemote = the placements from start/,
 * loadAdsTypeRemote = the ad types from advert/).
 */
abstract class BaseAdsGateway : AdController {
    abstract fun findBannerNetwork(): AdNetwork?
    abstract fun isAdFree(): Boolean
    abstract fun getPlacementConfig(): AdsType?
}

typealias PlacementsResponse = PremiumAndInterstitialPlacements
