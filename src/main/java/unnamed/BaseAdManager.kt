/*
 * Fixes the AdInstance behaviour that AdMob managers share: init and stop do nothing, every
 * placement is supported, and show defers to the interstitial readiness check. Subclasses supply
 * the interstitial and banner work, and the lifecycle and consent hooks are optional no-ops.
 */
package unnamed

import android.app.Activity
import android.view.View
import kotlinx.coroutines.flow.StateFlow

/**
 * Base of the AdMob manager (AdMobManager): consent on the first activity, the banner, and the
 * interstitial of both placements. flow tells whether the privacy-options form is required.
 */
abstract class BaseAdManager : AdInstance {
    abstract val privacyOption: StateFlow<Boolean>
    /**
     * This is a getter, not a stored copy, so it always returns whatever privacyOption currently
     * holds.
     */
    val flow: StateFlow<Boolean> get() = privacyOption

    abstract fun isInterstitialReady(adPlacement: AdPlacement): Boolean
    abstract fun showInterstitial(adPlacement: AdPlacement, activity: Activity, adListener: OnAdListener)
    abstract fun hideBanner(banner: View)
    abstract fun showBanner(viewGroup: View)
    abstract fun loadBanner(banner: View)
    abstract fun loadIfNeeded(adPlacement: AdPlacement)
    abstract fun loadInterstitialAd()

    open fun initialize(activity: Activity) = Unit
    open fun showPrivacyOptionsForm(activity: Activity) = Unit
    open fun onResume() = Unit
    open fun onPause() = Unit

    /**
     * Uses the simple name of the runtime class, so each subclass logs under its own name.
     */
    fun logTag(): String = javaClass.simpleName

    override fun init() = Unit
    override fun stop() = Unit
    override fun supports(placement: AdPlacement): Boolean = true

    /**
     * isInterstitialReady starts a load when none is cached; until it arrives the caller goes on
     * without an ad.
     */
    override fun show(placement: AdPlacement, activity: Activity, listener: OnAdListener) {
        if (isInterstitialReady(placement)) showInterstitial(placement, activity, listener)
        else listener.stop()
    }
}
