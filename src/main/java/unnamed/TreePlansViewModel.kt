/*
 * Plan clicks only send a fixed event name to the tracker. Close and purchase ask
 * PremiumNavigation for a destination and post it as a one-shot event on screenState.
 */
package unnamed

import androidx.lifecycle.LiveData
import org.koin.core.component.inject

/**
 * The three-plans paywall: the chosen plan goes to analytics, close and a finished purchase give
 * the next screen (PremiumNavigation) on screenState.
 */
class TreePlansViewModel : BaseViewModel() {
    private val adsConfig by inject<AdsConfig>()
    private val tracker by inject<AnalyticsTracker>()
    /**
     * by lazy means adsConfig is first resolved when a close or purchase happens, and the same
     * navigation is reused after that.
     */
    private val navigation by lazy { PremiumNavigation(adsConfig) }

    private val screenEvent = SingleLiveEvent<PremiumNavigation.Destination>()
    val screenState: LiveData<PremiumNavigation.Destination> get() = screenEvent

    fun onWeeklyPlanClicked() = tracker.trackValue("weekly_launch_screen")
    fun onTrialPlanClicked() = tracker.trackValue("trial_launch_screen")
    fun onMonthlyPlanClicked() = tracker.trackValue("monthly_launch_screen")
    fun onYearlyPlanClicked() = tracker.trackValue("yearly_launch_screen")

    fun onCloseClicked() {
        screenEvent.value = navigation.afterClose()
    }

    fun onPurchaseCompleted() {
        screenEvent.value = navigation.afterPurchase()
    }
}
