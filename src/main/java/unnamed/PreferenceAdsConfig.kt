/*
 * Keeps advertising settings in a private shared-preferences file. Placement and ad-type models
 * are stored as whole objects through the inherited getObject and putObject helpers.
 * Enable/disable pairs write false or true to the same key, and all boolean reads default to
 * false. As a result, ads, interstitials and premium count as enabled until explicitly disabled.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class PreferenceAdsConfig(context: Context) : BasePreferences(), AdsStore {
    /**
     * File name for the preferences; changing it makes previously saved values unreachable.
     */
    val prefsName = "ads_prefs"
    val placementKey = "field_ads_placement"
    val adsTypeKey = "field_ads_type"
    val interstitialVeepnKey = "field_interstitial_veepn"
    val advertiserIdKey = "field_is_send_advertiser_id"
    val extraPremiumKey = "field_is_show_extra_premium"
    val startCounterInterstitialKey = "field_is_start_increase_counter_interstitial"
    val disableInterstitialKey = "field_disable_show_interstitial"
    val disableAdsKey = "field_disable_show_ads"
    val disablePremiumKey = "field_disable_show_premium"
    val getNowInterstitialClickKey = "field_get_now_interstitial_click"
    val counterLaunchInterstitialKey = "field_increment_counter_launch_interstitial"

    /**
     * Opened once at construction and reused by every accessor.
     */
    val prefs: SharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    override fun getAdsType(): AdsTypeData? {
        return getObject(prefs, adsTypeKey, AdsTypeData::class.java)
    }

    override suspend fun setPlacement(placement: PremiumAndInterstitialPlacementsData) {
        putObject(prefs, placementKey, placement)
    }

    override fun getPlacement(): PremiumAndInterstitialPlacementsData? {
        return getObject(prefs, placementKey, PremiumAndInterstitialPlacementsData::class.java)
    }

    override suspend fun setAdsType(adsType: AdsTypeData) {
        putObject(prefs, adsTypeKey, adsType)
    }

    /**
     * Becomes true only through startCounterInterstitial; nothing here sets it back to false.
     */
    override fun isStartCounterInterstitial(): Boolean {
        return getBoolean(prefs, startCounterInterstitialKey, false)
    }

    override fun startCounterInterstitial() {
        putBoolean(prefs, startCounterInterstitialKey, true)
    }

    override fun isDisableInterstitial(): Boolean {
        return getBoolean(prefs, disableInterstitialKey, false)
    }

    /**
     * Returns 0 until a counter is stored. Callers read this value, change it and write it back
     * through the setter; nothing here serialises those two steps.
     */
    override fun getCounterLaunchInterstitial(): Int {
        return getInt(prefs, counterLaunchInterstitialKey, 0)
    }

    override fun setCounterLaunchInterstitial(counter: Int) {
        putInt(prefs, counterLaunchInterstitialKey, counter)
    }

    /**
     * This class has no method that clears this flag.
     */
    override fun enableShowExtraPremium() {
        putBoolean(prefs, extraPremiumKey, true)
    }

    /**
     * The same key backs isAdFreeStored, so disabling ads also marks the user as ad-free.
     */
    override fun disableAds() {
        putBoolean(prefs, disableAdsKey, true)
    }

    override fun isShowExtraPremium(): Boolean {
        return getBoolean(prefs, extraPremiumKey, false)
    }

    override fun disableInterstitial() {
        putBoolean(prefs, disableInterstitialKey, true)
    }

    override fun disablePremium() {
        putBoolean(prefs, disablePremiumKey, true)
    }

    override fun enableAds() {
        putBoolean(prefs, disableAdsKey, false)
    }

    override fun enablePremium() {
        putBoolean(prefs, disablePremiumKey, false)
    }

    override fun enableInterstitial() {
        putBoolean(prefs, disableInterstitialKey, false)
    }

    /**
     * Reads the disable-ads key, so it is true only after disableAds and false again after
     * enableAds.
     */
    override fun isAdFreeStored(): Boolean {
        return getBoolean(prefs, disableAdsKey, false)
    }

    /**
     * This class only reads this key; with nothing stored it returns false.
     */
    override fun isGetNowInterstitialClick(): Boolean {
        return getBoolean(prefs, getNowInterstitialClickKey, false)
    }
}
