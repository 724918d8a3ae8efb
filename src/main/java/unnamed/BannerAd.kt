/*
 * Fits a network with its own listener type to the AdInstance contract through default methods. An
 * implementation only supplies loading, showing and banner handling. supports accepts every
 * placement, stop does nothing, and show wraps the caller's listener in an AdListener.
 */
package unnamed

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleObserver

/**
 * An ad network with its own listener type (Audience Network, com.master.unblockweb.data.ads):
 * as an AdInstance it shows a loaded placement and hands the close on as listener.start(); with
 * nothing loaded it starts a load and the caller goes on (listener.stop()).
 */
interface BannerAd : AdInstance {
    fun loadAds()
    fun isAdLoaded(adPlacement: AdPlacement): Boolean
    fun showAd(adPlacement: AdPlacement, activity: Activity, adListener: AdListener)
    fun loadBanner(banner: View)
    fun showBanner(view: View)
    fun hideBanner(banner: View)

    override fun stop() = Unit
    override fun supports(placement: AdPlacement): Boolean = true

    override fun show(placement: AdPlacement, activity: Activity, listener: OnAdListener) {
        if (isAdLoaded(placement)) {
            showAd(placement, activity, object : AdListener {
                override fun onAdClosed() = listener.start()
            })
        } else {
            // loadAds starts before listener.stop, so the caller continues at once while the load
            // proceeds. A later show may find the ad ready.
            loadAds()
            listener.stop()
        }
    }
}

/** Told when a shown interstitial closed. */
interface AdListener {
    fun onAdClosed()
}

/** The lifecycle hooks of an ad (BaseAd's ON_CREATE … ON_STOP methods). */
interface LifecycleListener : LifecycleObserver
