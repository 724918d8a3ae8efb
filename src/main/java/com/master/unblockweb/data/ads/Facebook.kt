/*
 * Runs two Audience Network interstitial ads, one for the connect placement and one for the
 * disconnect placement, each held in its own field with its own caller listener. init starts the
 * SDK and creates both ad objects; loadAds then requests every ad that is not yet loaded. showAd
 * shows an ad only when it is already loaded, and stores the caller's listener first. When the
 * user dismisses the ad, the SDK listener calls that stored listener and then reloadAd fetches a
 * new ad for the same placement, so each placement keeps one ad ready. The banner methods do
 * nothing.
 */
package com.master.unblockweb.data.ads

import android.app.Activity
import android.content.Context
import android.view.View
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AudienceNetworkAds
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.master.unblockweb.data.ads.common.BaseAd
import unnamed.AdListener
import unnamed.AdPlacement

/**
 * The context passed in is used both to start the SDK and to build every InterstitialAd in
 * createAds.
 */
class Facebook(private val context: Context) : BaseAd() {
    private var connectId = "YOUR_CONNECT_PLACEMENT_ID"
    private var disconnectId  = "YOUR_DISCONNECT_PLACEMENT_ID"

    private var connectAd: InterstitialAd? = null

    /**
     * Set by showAd just before the connect ad is shown, and kept until the next showAd for that
     * placement, so each dismissal reaches whoever showed the ad last.
     */
    private var connectListener: AdListener? = null

    private var disconnectListener: AdListener? = null

    private var disconnectAd: InterstitialAd? = null

    /**
     * Both ad objects are created right after the SDK is initialised, so isAdLoaded and showAd
     * only work once this has run.
     */
    override fun init() = AudienceNetworkAds.initialize(context)
        .also {
            this.createAds()
        }

    /**
     * Requests both placements in one call, and skips any ad that already reports itself as
     * loaded, so calling this again does not replace a ready ad.
     */
    override fun loadAds() {
        try {
            // If either object is missing, createAds rebuilds both, which also drops an ad that
            // was already loaded in the other object.
            if (connectAd == null || disconnectAd == null) {
                this.createAds()
            }
            connectAd!!.let {
                if (it.isAdLoaded.not()) {
                    it.loadAd(it.buildLoadAdConfig()
                        .withAdListener(object : InterstitialAdListener {
                            override fun onInterstitialDisplayed(ad: Ad) {
                                className
                            }

                            // Runs when the user closes the shown ad: the caller is told first,
                            // then a fresh ad is requested so the placement is ready for the next
                            // showAd.
                            override fun onInterstitialDismissed(ad: Ad) {
                                className
                                connectListener?.onAdClosed()
                                this@Facebook.reloadAd(AdPlacement.CONNECT)
                            }

                            override fun onError(ad: Ad, adError: AdError) {
                                className
                            }

                            override fun onAdLoaded(ad: Ad) {
                                className
                            }

                            override fun onAdClicked(ad: Ad) {
                                className
                            }

                            override fun onLoggingImpression(ad: Ad) {
                                className
                            }
                        }).build())
                }
            }
            disconnectAd!!.let {
                if (it.isAdLoaded.not()) {
                    it.loadAd(it.buildLoadAdConfig()
                        .withAdListener(object : InterstitialAdListener {
                            override fun onInterstitialDisplayed(ad: Ad) {
                                className
                            }

                            override fun onInterstitialDismissed(ad: Ad) {
                                className
                                disconnectListener?.onAdClosed()
                                this@Facebook.reloadAd(AdPlacement.DISCONNECT)
                            }

                            override fun onError(ad: Ad, adError: AdError) {
                                className
                            }

                            override fun onAdLoaded(ad: Ad) {
                                className
                            }

                            override fun onAdClicked(ad: Ad) {
                                className
                            }

                            override fun onLoggingImpression(ad: Ad) {
                                className
                            }
                        }).build())
                }
            }
        } catch (throwable: Throwable) {
            className
        }
    }

    /**
     * Reads the SDK's loaded flag for the chosen placement; the non-null assertions throw if init
     * or loadAds has not created the ads yet.
     */
    override fun isAdLoaded(adPlacement: AdPlacement) = when (adPlacement) {
        AdPlacement.CONNECT -> connectAd!!.isAdLoaded
        AdPlacement.DISCONNECT -> disconnectAd!!.isAdLoaded
    }

    override fun loadBanner(banner: View) {

    }

    override fun showBanner(view: View) {

    }

    override fun hideBanner(banner: View) {

    }

    /**
     * If the ad is not loaded, nothing is shown and adListener is neither stored nor called, so
     * the caller gets no onAdClosed for that attempt.
     */
    override fun showAd(adPlacement: AdPlacement, activity: Activity, adListener: AdListener) {
        if (isAdLoaded(adPlacement)) {
            when (adPlacement) {
                AdPlacement.CONNECT -> {
                    // The listener must be stored before show(), because the dismissal callback
                    // reads this field.
                    connectListener = adListener
                    connectAd!!.show()
                }
                AdPlacement.DISCONNECT -> {
                    disconnectListener = adListener
                    disconnectAd!!.show()
                }
            }
        }
    }

    /**
     * Does the same work as loadAds but for one placement only; it is called from the dismissal
     * callbacks so that each shown ad is replaced.
     */
    fun reloadAd(adPlacement: AdPlacement) {
        try {
            if (connectAd == null || disconnectAd == null) {
                this.createAds()
            }
            when (adPlacement) {
                AdPlacement.CONNECT -> {
                    connectAd!!.let {
                        if (it.isAdLoaded.not()) {
                            it.loadAd(it.buildLoadAdConfig()
                                .withAdListener(object : InterstitialAdListener {
                                    override fun onInterstitialDisplayed(ad: Ad) {
                                        className
                                    }

                                    override fun onInterstitialDismissed(ad: Ad) {
                                        className
                                        connectListener?.onAdClosed()
                                        this@Facebook.reloadAd(AdPlacement.CONNECT)
                                    }

                                    override fun onError(ad: Ad, adError: AdError) {
                                        className
                                    }

                                    override fun onAdLoaded(ad: Ad) {
                                        className
                                    }

                                    override fun onAdClicked(ad: Ad) {
                                        className
                                    }

                                    override fun onLoggingImpression(ad: Ad) {
                                        className
                                    }
                                }).build())
                        }
                    }
                }
                AdPlacement.DISCONNECT -> {
                    disconnectAd!!.let {
                        if (it.isAdLoaded.not()) {
                            it.loadAd(it.buildLoadAdConfig()
                                .withAdListener(object : InterstitialAdListener {
                                    override fun onInterstitialDisplayed(ad: Ad) {
                                        className
                                    }

                                    override fun onInterstitialDismissed(ad: Ad) {
                                        className
                                        disconnectListener?.onAdClosed()
                                        this@Facebook.reloadAd(AdPlacement.DISCONNECT)
                                    }

                                    override fun onError(ad: Ad, adError: AdError) {
                                        className
                                    }

                                    override fun onAdLoaded(ad: Ad) {
                                        className
                                    }

                                    override fun onAdClicked(ad: Ad) {
                                        className
                                    }

                                    override fun onLoggingImpression(ad: Ad) {
                                        className
                                    }
                                }).build())
                        }
                    }
                }
            }
        } catch (throwable: Throwable) {
            className
        }
    }

    /**
     * Each call makes new InterstitialAd objects for both placement IDs, replacing any earlier
     * objects and their loaded state.
     */
    fun createAds() {
        connectAd = InterstitialAd(context, connectId)
        disconnectAd = InterstitialAd(context, disconnectId)
    }
}
