package unnamed

/**
 * The ad settings kept on the device, as AdsGatewayImpl names them: each name is a PreferenceAdsConfig
 * (AdsConfig) member. A premium verification turns ads, interstitials and the paywall off
 * (onDestroy, load, onPause), a free one turns them back on (refresh, onResume, release).
 */
interface AdsStore : AdsConfig {
    suspend fun saveConfig(placements: PremiumAndInterstitialPlacementsData) = setPlacement(placements)
    fun getPlacements(): PremiumAndInterstitialPlacementsData? = getPlacement()
    suspend fun saveAdsType(adsType: AdsTypeData) = setAdsType(adsType)
    fun getAdsTypeData(): AdsTypeData? = getAdsType()
    fun isCounterEnabled(): Boolean = isStartCounterInterstitial()
    fun getCounter(): Int = getCounterLaunchInterstitial()
    fun setCounter(counter: Int) = setCounterLaunchInterstitial(counter)
    fun init() = startCounterInterstitial()
    fun pause() = disableInterstitial()
    fun isAdFreeStored(): Boolean
    fun onDestroy() = disableAds()
    fun load() = disableInterstitial()
    fun onPause() = disablePremium()
    fun isReady(): Boolean = !isDisableInterstitial()
    fun refresh() = enableInterstitial()
    fun onResume() = enableAds()
    fun release() = enablePremium()
    fun isLoaded(): Boolean = isShowExtraPremium()
}
