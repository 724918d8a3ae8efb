package unnamed

/**
 * The ad settings kept on the device (PreferenceAdsConfig), as AdsGatewayImpl reads and writes
 * them. A premium verification turns ads, interstitials and the paywall off (disableAds,
 * disableInterstitial, disablePremium), a free one turns them back on (enableInterstitial,
 * enableAds, enablePremium).
 */
interface AdsStore : AdsConfig {
    fun isAdFreeStored(): Boolean
}
