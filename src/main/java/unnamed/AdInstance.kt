package unnamed

import android.app.Activity

/**
 * One ad network as AdsGatewayImpl drives it: init at construction, stop with the app, and the
 * interstitial of a placement. show ends with listener.start() once the ad closed, or
 * listener.stop() when no ad was shown, so the caller's action goes on either way.
 */
interface AdInstance {
    fun init()
    fun stop()
    fun supports(placement: AdPlacement): Boolean
    fun show(placement: AdPlacement, activity: Activity, listener: OnAdListener)
}

/**
 * The networks the backend names by id in advert/ (AdsTypeData lists): 1 AdMob, 2 Audience
 * Network.
 */
enum class AdNetwork(private val id: Int) {
    AD_MOB(1), FACEBOOK(2);

    fun ids(): Collection<Int> = listOf(id)
}

typealias DefaultAdNetwork = AdMobManager
typealias AdNetworkImpl = com.master.unblockweb.data.ads.Facebook
typealias FacebookAdInstance = com.master.unblockweb.data.ads.Facebook
