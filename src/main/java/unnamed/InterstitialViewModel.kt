/*
 * Sends one fixed event name per interstitial action to an injected AnalyticsTracker. It is a
 * plain Koin component with no Android ViewModel lifecycle.
 */
package unnamed

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The promo interstitial's events, sent to analytics.
 */
class InterstitialViewModel : KoinComponent {
    private val tracker by inject<AnalyticsTracker>()

    fun onScreenShown() = tracker.trackValue("interstitial_shown")
    fun onGetNowClicked() = tracker.trackValue("interstitial_get_now")
    fun onCloseClicked() = tracker.trackValue("interstitial_close")
}
