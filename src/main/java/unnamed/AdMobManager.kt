/*
 * Wraps the Google Mobile Ads SDK behind BaseAdManager and ties ad requests to consent from the
 * User Messaging Platform. initialize first refreshes consent information, may show the consent
 * form, and only after that starts MobileAds, and only when consent allows ad requests.
 * Interstitials are loaded on demand into one interstitialAd slot, shown with a caller's
 * OnAdListener, cleared once shown and reloaded after dismissal through the full-screen callback.
 * Banners are loaded into an AdView the caller passes in and follow the activity's pause and
 * resume.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AdMobManager(private val context: Context) : BaseAdManager() {
    /**
     * Holds at most one loaded interstitial; it is null while loading, after the ad is shown and
     * after a show fails, and isInterstitialReady treats null as not ready.
     */
    private var interstitialAd: InterstitialAd? = null
    var bannerAdView: AdView? = null
    /**
     * Listener for the interstitial now on screen; showInterstitial sets it and the full-screen
     * callback clears it once the ad is dismissed or fails to show.
     */
    private var adListener: OnAdListener? = null

    var bannerAdUnitId = "ca-app-pub-0000000000000000/0000000001"
    /**
     * Read on each loadInterstitialAd call, so a change affects only later loads.
     */
    var interstitialAdUnitId = "ca-app-pub-0000000000000000/0000000002"

    /**
     * Looked up on first use rather than at construction.
     */
    private val consentInfo by lazy { UserMessagingPlatform.getConsentInformation(context) }

    /**
     * True only when the consent SDK reports privacy options as REQUIRED; callers see it through
     * the read-only privacyOption flow.
     */
    private val privacyOptionsRequired = MutableStateFlow(false)
    override val privacyOption: StateFlow<Boolean> get() = privacyOptionsRequired

    override fun isInterstitialReady(adPlacement: AdPlacement): Boolean {
        // An empty slot starts a load, yet this call still returns false because
        // InterstitialAd.load reports its result later through a callback; a call made after
        // onAdLoaded returns true.
        if (interstitialAd == null)
            loadIfNeeded(adPlacement)
        return interstitialAd != null
    }

    override fun showInterstitial(adPlacement: AdPlacement, activity: Activity, adListener: OnAdListener) {
        // When no ad is loaded yet, nothing is shown and the listener is neither stored nor
        // called.
        if (!isInterstitialReady(adPlacement)) return

        // Stored before show so the full-screen callback, which reads this field, can call start
        // or stop on it.
        this.adListener = adListener
        interstitialAd?.show(activity)
    }

    override fun hideBanner(banner: View) {
        // Views that are not an AdView are ignored.
        val view = banner as? AdView ?: return
        view.removeAllViews()
    }

    override fun initialize(activity: Activity) {
        super.initialize(activity)

        val params = ConsentRequestParameters.Builder().build()
        // On success the consent form may be shown; on failure ads still start if the consent
        // already stored on the device allows requests.
        consentInfo.requestConsentInfoUpdate(
            activity,
            params,
            { loadConsentForm(activity) },
            { formError -> onConsentInfoUpdated(formError) },
        )
    }

    override fun showPrivacyOptionsForm(activity: Activity) {
        super.showPrivacyOptionsForm(activity)

        UserMessagingPlatform.showPrivacyOptionsForm(activity) { setupConsentFormError ->
            onPrivacyFormResult(setupConsentFormError)
        }
    }

    override fun onResume() {
        super.onResume()
        bannerAdView?.resume()
    }

    override fun onPause() {
        super.onPause()
        bannerAdView?.pause()
    }

    private fun loadConsentForm(activity: Activity) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            activity
        ) { loadAndShowError ->
            onConsentFormDismissed(loadAndShowError)
        }
    }

    private fun onConsentInfoUpdated(formError: FormError?) {
        if (consentInfo.canRequestAds())
            initializeAdsIfAllowed()
    }

    private fun onPrivacyFormResult(setupConsentFormError: FormError?) {

    }

    private fun onConsentFormDismissed(loadAndShowError: FormError?) {
        // A form error stops here, so neither the privacy option state nor MobileAds is updated on
        // this attempt.
        if (loadAndShowError != null) return
        updatePrivacyOptionsState()
        initializeAdsIfAllowed()
    }

    private fun updatePrivacyOptionsState() {
        privacyOptionsRequired.value = consentInfo.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
    }

    private fun initializeAdsIfAllowed() {
        // Both consent paths end here, so MobileAds.initialize runs only when the consent SDK
        // allows ad requests.
        if (consentInfo.canRequestAds())
            MobileAds.initialize(context)
    }

    override fun showBanner(viewGroup: View) {
        try {
            logTag()
            loadBanner(viewGroup)
        } catch (e: Throwable) {
            logTag()
            e.message
        }
    }

    override fun loadBanner(banner: View) {
        val view = banner as? AdView ?: return
        // Skipping while a request is in flight keeps one load at a time per AdView.
        if (view.isLoading) return

        val adRequest = AdRequest.Builder().build()

        logTag()
        view.adListener = object : AdListener() {
            override fun onAdClicked() {
            }

            override fun onAdClosed() {
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                logTag()
                val message = error.message
                "onAdFailedToLoad:${message} "
            }

            override fun onAdImpression() {
            }

            override fun onAdLoaded() {
            }

            override fun onAdOpened() {
            }
        }
        view.loadAd(adRequest)
    }

    override fun loadIfNeeded(adPlacement: AdPlacement) {
        // Every call starts a new load request; the load callback keeps only an ad that arrives
        // while the slot is empty.
        loadInterstitialAd()
    }

    override fun loadInterstitialAd() {
        val adRequest = AdRequest.Builder().build()

        InterstitialAd.load(
            context,
            interstitialAdUnitId,
            adRequest,
            object : InterstitialAdLoadCallback() {

                override fun onAdLoaded(ad: InterstitialAd) {
                    // A result that arrives while an ad is already stored is dropped, so the
                    // stored ad and its callback stay in place.
                    if (interstitialAd == null) {
                        storeInterstitial(ad)
                        // Runs after storeInterstitial because attachFullScreenCallback sets the
                        // callback on whatever the field holds.
                        attachFullScreenCallback()
                    }
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    logTag()
                    val message = adError.message
                    "onAdFailedToLoad ${message}"
                    interstitialAd = null
                }
            })
    }

    private fun storeInterstitial(ad: InterstitialAd) {
        interstitialAd = ad
    }

    private fun attachFullScreenCallback() {
        interstitialAd?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    logTag()
                    // The caller goes on through start only after the ad closes.
                    adListener?.start()
                    // The slot must be empty before the new load, because onAdLoaded stores an ad
                    // only into an empty slot.
                    interstitialAd = null
                    adListener = null
                    loadInterstitialAd()
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    logTag()
                    val message = error.message
                    "onAdFailedToShowFullScreenContent ${message}"
                    // No reload here; the next isInterstitialReady call starts one. The caller goes
                    // on as when no ad was shown.
                    adListener?.stop()
                    interstitialAd = null
                    adListener = null
                }

                override fun onAdShowedFullScreenContent() {
                    logTag()
                    // Clearing on show keeps isInterstitialReady false while this ad is on screen
                    // and stops it being shown twice; adListener stays set for the dismissal
                    // callback.
                    interstitialAd = null
                }

                override fun onAdClicked()
                {}

                override fun onAdImpression() {
                    logTag()
                }
            }
    }
}
