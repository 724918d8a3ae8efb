/*
 * Handles the two buttons of the extra premium screen. Purchase records the source screen and
 * tracks the event; close emits the MAIN destination.
 */
package unnamed

import androidx.lifecycle.LiveData
import org.koin.core.component.inject

/**
 * The extra offer: the purchase is made from this screen (AppScreen source EXTRA_PREMIUM); close
 * goes on to the main screen.
 */
class ExtraPremiumViewModel : BaseViewModel() {
    private val appScreen by inject<AppScreen>()
    private val tracker by inject<AnalyticsTracker>()

    private val screenEvent = SingleLiveEvent<PremiumNavigation.Destination>()
    val screenState: LiveData<PremiumNavigation.Destination> get() = screenEvent

    /**
     * Starts no purchase here; it only sets the source screen and sends the tracking value.
     */
    fun onPurchaseClicked() {
        appScreen.setSourceScreen(AppScreen.ScreenName.EXTRA_PREMIUM)
        tracker.trackValue("weekly_extra_screen")
    }

    fun onCloseClicked() {
        screenEvent.value = PremiumNavigation.Destination.MAIN
    }
}
