/*
 * Connects a remote settings repository, a local ads store and a fixed list of ad instances.
 * Remote placement and ad-type calls only return a Response; nothing is stored until the caller
 * passes the result to savePlacements or saveAdsType. Reads such as isAdsEnabled,
 * findBannerNetwork and showAd use whatever was last saved. Banner and privacy calls go only to
 * AdMobManager instances. Interstitials go to the first instance whose network matches the stored
 * interstitial ids.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class AdsGatewayImpl(
    private val repositoryApi: SettingsRepository,
    private val repositoryStore: AdsStore,
    private val context: Context,
    private val adList:List<AdInstance>
): BaseAdsGateway(), AdController {

    /**
     * Each instance is initialised once, at construction, before any show, stop or consent call
     * can reach it.
     */
    init {
        adList.forEach { it.init() }
    }
    /**
     * The result is not cached here; without a following savePlacements call, isAdsEnabled keeps
     * reading the old placements.
     */
    override suspend fun loadPremiumAndInterstitialPlacementsRemote(productId: String, deviceInfo: DeviceInfo2): Response<PlacementsResponse> {
        return repositoryApi.getPremiumAndInterstitialPlacements(productId, deviceInfo.toRequestPayload()).toResponse()
    }

    /**
     * This sets the same stored flag as disableInterstitial, and resumeAds does nothing, so only
     * enableInterstitial clears it.
     */
    override fun pauseAds() {
        repositoryStore.disableInterstitial()
    }

    override fun showBanner(viewGroup: ViewGroup) {
        val network = findBannerNetwork()

        // A null network, meaning no stored config or no AD_MOB banner id, leaves the view group
        // untouched.
        if (network == AdNetwork.AD_MOB)
            adList.filterIsInstance<AdMobManager>().forEach {
                it.showBanner(viewGroup)
            }

    }

    override suspend fun savePlacements(placements: PlacementsResponse) {
        repositoryStore.setPlacement(placements.toPlacementsData())
    }

    override fun isAdsEnabled(): Boolean {
        val placements = repositoryStore.getPlacement()
        // A missing placement or any ctaBackground other than 1 gives false; with ctaBackground 1,
        // a stored ad-free flag still turns the result false.
        val enabled = placements?.ctaBackground == 1
        return enabled && !isAdFree()
    }

    override suspend fun loadAdsTypeRemote(): Response<AdsType> {
        return repositoryApi.getTypeAds().toResponse()
    }

    override fun onStart() {
        // The launch counter advances only after startCounterInterstitial has been called; for
        // example, a stored 2 becomes 3 on this start.
        if (repositoryStore.isStartCounterInterstitial()) {
            val i = repositoryStore.getCounterLaunchInterstitial()
            repositoryStore.setCounterLaunchInterstitial(i + 1)
        }
    }

    override fun onStop() {
        adList.forEach {
            it.stop()
        }
    }

    override fun resumeAds() {

    }

    /**
     * Instances are tried in list order and only the first match is shown. For example, with
     * [AdMobManager, FacebookAdInstance] and only Facebook interstitial ids stored, the Facebook
     * instance is shown. When nothing matches, the listener is stopped and false is returned.
     */
    override fun showAd(adPlacementsType: AdPlacementsType, activity: Activity, onAdListener: OnAdListener): Boolean {
        ResultHelper.snapshot(adList).forEach {
            if (hasAdapterFor(it) && it.supports(adPlacementsType)) {
                it.show(adPlacementsType, activity, onAdListener)
                return true
            }
        }
        onAdListener.stop()
        return false
    }

    override fun startCounterInterstitial() {
        repositoryStore.startCounterInterstitial()
    }

    override suspend fun saveAdsType(adsType: AdsType) {
        repositoryStore.setAdsType(adsType.toAdsTypeData())
    }

    override fun disableInterstitial() {
        repositoryStore.disableInterstitial()
    }

    override fun hideBanner(view: View) {
        val network = findBannerNetwork()

        if (network == AdNetwork.AD_MOB)
            adList.filterIsInstance<AdMobManager>().forEach {
                it.hideBanner(view)
            }
    }

    override fun loadConsent(activity: Activity) {
        adList.forEach {
            // Consent setup needs an Activity, so it runs here rather than in init, and only for
            // AdMobManager instances.
            if (it is AdMobManager) {
                it.initialize(activity)
            }
        }
    }

    override fun showPrivacyOptionsForm(activity: Activity) {
        adList.filterIsInstance<AdMobManager>().forEach {
            it.showPrivacyOptionsForm(activity)
        }
    }

    override fun observePrivacyOptionsRequired(): Flow<Boolean> {
        // Only the first AdMobManager is observed; with none present the flow completes without
        // emitting.
        return (adList.filterIsInstance<AdMobManager>().firstOrNull()?.flow ?:
        emptyFlow())
    }


    // AD_MOB when any banner id of the loaded config belongs to it
    override fun findBannerNetwork(): AdNetwork? {
        val loadedConfig = getPlacementConfig()
        var network: AdNetwork? = null
        if (loadedConfig != null) {
            // The loop does not stop at the first match, but the result is the same because only
            // AD_MOB is ever assigned.
            for (id in loadedConfig.banners) {
                if (AdNetwork.AD_MOB.ids().contains(id)) {
                    network = AdNetwork.AD_MOB
                }
            }
        }
        return network
    }

    fun getInterstitialNetworks(): List<AdNetwork> {
        // One entry is added per matching id, in interstitial-list order, so duplicates are
        // possible, and an id found in both networks adds both.
        val result = mutableListOf<AdNetwork>()
        val loadedConfig = getPlacementConfig()
        loadedConfig?.interstitial?.forEach {
            if (AdNetwork.AD_MOB.ids().contains(it)) {
                result.add(AdNetwork.AD_MOB)
            }
            if (AdNetwork.FACEBOOK.ids().contains(it)) {
                result.add(AdNetwork.FACEBOOK)
            }
        }
        return result
    }

    fun hasAdapterFor(adInstance: AdInstance) : Boolean {
            // Instances other than AdMobManager and FacebookAdInstance never match. The config is
            // re-read on each call.
            getInterstitialNetworks().forEach { t ->
                when {
                  adInstance is AdMobManager && t == AdNetwork.AD_MOB -> {
                      return true
                  }
                  adInstance is FacebookAdInstance && t == AdNetwork.FACEBOOK -> {
                      return true
                  }
                }
            }
            return false
    }

    override fun isShowExtraPremium(): Boolean {
        return repositoryStore.isShowExtraPremium()
    }

    override fun isInterstitialEnabled(): Boolean {
        // The store keeps a disable flag, so its value is inverted here.
        return !repositoryStore.isDisableInterstitial()
    }

    override fun isAdFree(): Boolean {
        return repositoryStore.isAdFreeStored()
    }

    override fun getPlacementConfig(): AdsType? {
        // Null when no ads type has been saved yet, which makes banner lookup return null and
        // interstitial matching empty.
        return repositoryStore.getAdsType()?.toAdsType()
    }

    override fun disableAds() {
        repositoryStore.disableAds()
    }

    override fun disablePremium() {
        repositoryStore.disablePremium()
    }

    override fun enableAds() {
        repositoryStore.enableAds()
    }

    override fun enablePremium() {
        repositoryStore.enablePremium()
    }

    override fun enableInterstitial() {
        repositoryStore.enableInterstitial()
    }
}
