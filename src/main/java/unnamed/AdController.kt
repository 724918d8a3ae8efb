/*
 * Declares the ad and premium control surface. Remote loads are suspend calls that return
 * DataResult wrappers, while plain switches turn ads, interstitials and premium on and off.
 * Consent and privacy-options calls need an Activity, and banners are shown into a ViewGroup and
 * hidden from a View.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.flow.Flow

/**
 * loadAdsTypeRemote yields an AdsType, which saveAdsType accepts;
 * loadPremiumAndInterstitialPlacementsRemote yields an AdsInfo, which savePlacements accepts.
 */
interface AdController {

    fun isInterstitialEnabled(): Boolean

    fun disableInterstitial()

    suspend fun loadAdsTypeRemote(): DataResult<AdsType>

    fun isAdsEnabled(): Boolean

    fun startCounterInterstitial()

    fun loadConsent(activity: Activity)

    fun showPrivacyOptionsForm(activity: Activity)

    fun isShowExtraPremium(): Boolean

    fun observePrivacyOptionsRequired(): Flow<Boolean>

    suspend fun loadPremiumAndInterstitialPlacementsRemote(productId: String, deviceInfo: DeviceInfo2): DataResult<AdsInfo>

    fun onStart()
    fun onStop()
    fun enableAds()
    fun disablePremium()
    fun disableAds()

    fun showBanner(contentHolder: ViewGroup)

    fun hideBanner(contentHolder: View)

    fun pauseAds()
    fun resumeAds()
    fun enableInterstitial()

    /**
     * The Boolean return is the only synchronous outcome; later events arrive through
     * onAdListener.
     */
    fun showAd(format: AdFormat, activity: Activity, onAdListener: OnAdListener): Boolean
    fun enablePremium()
    suspend fun saveAdsType(adsType: AdsType)
    suspend fun savePlacements(adsInfo: AdsInfo)
}
