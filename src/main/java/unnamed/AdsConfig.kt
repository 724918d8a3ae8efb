package unnamed

/**
 * The ad settings kept on the device (PreferenceAdsConfig).
 */
interface AdsConfig {
    fun getAdsType(): AdsTypeData?
    suspend fun setPlacement(placement: PremiumAndInterstitialPlacementsData)
    fun getPlacement(): PremiumAndInterstitialPlacementsData?
    suspend fun setAdsType(adsType: AdsTypeData)
    fun isStartCounterInterstitial(): Boolean
    fun startCounterInterstitial()
    fun isDisableInterstitial(): Boolean
    fun getCounterLaunchInterstitial(): Int
    fun setCounterLaunchInterstitial(counter: Int)
    fun enableShowExtraPremium()
    fun disableAds()
    fun isShowExtraPremium(): Boolean
    fun disableInterstitial()
    fun disablePremium()
    fun enableAds()
    fun enablePremium()
    fun enableInterstitial()
    fun isGetNowInterstitialClick(): Boolean
}
