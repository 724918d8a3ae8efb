package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import org.koin.core.component.inject

class MainViewModel : BaseViewModel() {

    private val userState by inject<AdController>()
    private val tracker by inject<AnalyticsTracker>()
    private val navigator by inject<AppScreen>()

    private val screenState = MutableLiveData<AppScreen.ScreenName>()

    /**
     * Start callbacks fire once, when the ViewModel is created.
     */
    init {
        startSession()
    }

    private fun refreshState() {
        // SPLASH and INTRO become MAIN, but a zero screen count then overrides that with EMPTY.
        if (navigator.screenName == AppScreen.ScreenName.SPLASH || navigator.screenName == AppScreen.ScreenName.INTRO) {
            navigator.screenName = AppScreen.ScreenName.MAIN
        }

        if (navigator.screenCount == 0) {
            navigator.screenName = AppScreen.ScreenName.EMPTY
        }

        screenState.value = navigator.state
    }

    fun checkPremium() {
        if (!userState.isLoaded()) {
            navigator.screenName = AppScreen.ScreenName.EXTRA_PREMIUM
        }
    }

    fun onResume() {
        // Runs before endSession, so a switch to EXTRA_PREMIUM leaves only onStop firing, since
        // that screen has no stop branch.
        checkPremium()
        endSession()
        refreshState()
    }

    fun onPremiumClick() {
        tracker.logEvent(AnalyticsEvent.premiumClick, navigator.screenName.value)
    }

    fun getScreenState(): LiveData<AppScreen.ScreenName> = screenState

    fun startSession() {
        tracker.onStart()
        // Screens not listed get only the generic onStart.
        when (navigator.screenName) {
            AppScreen.ScreenName.MAIN -> tracker.onMain()
            AppScreen.ScreenName.MAIN_MENU -> tracker.onMain()
            AppScreen.ScreenName.MAIN_TWO -> tracker.onMain()
            AppScreen.ScreenName.INTRO -> tracker.onIntro()
            AppScreen.ScreenName.BACKGROUND -> tracker.onBackground()
            else -> {}
        }
    }

    fun endSession() {
        tracker.onStop()
        when (navigator.screenName) {
            AppScreen.ScreenName.MAIN -> tracker.onMainStop()
            AppScreen.ScreenName.MAIN_MENU -> tracker.onMainStop()
            AppScreen.ScreenName.MAIN_TWO -> tracker.onMainStop()
            AppScreen.ScreenName.INTRO -> tracker.onIntroStop()
            AppScreen.ScreenName.BACKGROUND -> tracker.onBackgroundStop()
            else -> {}
        }
    }

    fun onSettingsClick() {
        tracker.logEvent(AnalyticsEvent.settingsClick, navigator.screenName.value)
    }

    fun onShareClick() {
        tracker.logEvent(AnalyticsEvent.shareClick, navigator.screenName.value)
    }

    fun onRateClick() {
        tracker.logEvent(AnalyticsEvent.rateClick, navigator.screenName.value)
    }

    fun advanceFromSplash() {
        tracker.onSplashEnd()
        if (navigator.screenName != AppScreen.ScreenName.SPLASH && navigator.screenName != AppScreen.ScreenName.INTRO) {
            refreshState()
        } else {
            screenState.value = AppScreen.ScreenName.MAIN
        }
    }
}
