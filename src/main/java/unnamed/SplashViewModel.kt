/*
 * Runs the splash screen's startup work and decides when the screen closes and where the app goes
 * next. The init block starts first-launch detection, remote and ad setup, a ten-second timeout
 * and a delayed configuration chain, most of them as independent coroutines. The first-launch
 * result gates the intro route, the review prompt and first-launch logging. The timeout and the
 * account-type branch of the configuration chain both set the route through screenRouter and emit
 * finishEvent, and the chain cancels the timeout when it finishes first.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Calendar
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class SplashViewModel : BaseViewModel() {

    private val preferencesStore: AccountGateway by inject()
    private val authService: AuthService by inject()
    private val sessionRepository: ConnectionRepository by inject()
    private val remoteConfig: AdController by inject()
    private val analyticsTracker: AnalyticsTracker by inject()
    private val adManager: AdManager by inject()
    private val eventTracker: EventTracker by inject()
    private val screenRouter: AppScreen by inject()
    private val reviewManager: GetInAppReviewShowInteractor by inject()
    private val abTestManager: AbTestManager by inject()

    /**
     * Holds the timeout coroutine so the account-type and ads paths can cancel it after emitting
     * finishEvent themselves.
     */
    private var autoCloseJob: Job? = null

    /**
     * Stays false until the background check in checkAndSaveFirstLaunch has finished, so any
     * reader that runs earlier sees false.
     */
    var isFirstLaunch: Boolean = false
        private set

    private val _finishEvent = SingleLiveEvent<Unit>()

    val finishEvent: androidx.lifecycle.LiveData<Unit>
        get() = _finishEvent

    /**
     * Most of these calls launch a coroutine and return at once, so this order fixes when work
     * starts, not when it ends.
     */
    init {
        checkAndSaveFirstLaunch()
        initRemoteAndPreferences()
        initRemoteConfig()
        loadConfiguration()
        startAutoClose()
        flushAnalytics()
        sendCalendarParameters()
        sendFacebookParameters()
        sendAppsFlyerParameters()
        startAdManager()
        initAbTest()
    }

    /**
     * Runs on the IO dispatcher in GlobalScope, so consent loading is not cancelled when the view
     * model is cleared.
     */
    fun loadConsentData(activity: Activity) {
        GlobalScope.launch(DispatcherProvider.io()) {
            remoteConfig.loadConsent(activity)
        }
    }

    /**
     * MAIN when no step chose a screen (a later launch whose placements request failed).
     */
    fun getCurrentScreen(): AppScreen.ScreenName = screenRouter.currentScreen() ?: AppScreen.ScreenName.MAIN

    /**
     * Calls onStop and then resumeAds on remoteConfig; initRemoteConfig calls onStart afterwards.
     */
    private fun initRemoteAndPreferences() {
        remoteConfig.onStop()
        remoteConfig.resumeAds()
    }

    private fun checkAndSaveFirstLaunch() {
        // isFirstLaunch turns true only after this background check completes, so the steps that
        // read it run here, after the check.
        viewModelScope.launch(DispatcherProvider.io()) {
            if (preferencesStore.checkFirstLaunch()) {
                preferencesStore.saveFirstLaunch()
                isFirstLaunch = true
            }
            showIntroScreen()
            checkInAppReviewShow()
            logFirstLaunchEvent()
        }
    }

    /**
     * Only on first launch, starts the in-app review flow in its own coroutine, and neither
     * outcome is acted on.
     */
    private fun checkInAppReviewShow() {
        if (isFirstLaunch) {
            GlobalScope.launch {
                reviewManager
                    .execute(ReviewOptions())
                    .await()
                    .use({}, {})
            }
        }
    }

    private fun showIntroScreen() {
        if (isFirstLaunch) {
            screenRouter.navigateTo(AppScreen.ScreenName.INTRO)
        }
    }

    /**
     * Called from the timeout and from the placements result, and only routes to PREMIUM on later
     * launches, so a first launch keeps INTRO.
     */
    private fun showPremiumScreen() {
        if (!isFirstLaunch) {
            screenRouter.navigateTo(AppScreen.ScreenName.PREMIUM)
        }
    }

    /**
     * Auto close on timeout
     */
    private fun startAutoClose() {
        // If nothing cancels it first, after 10,000 ms this routes to premium where allowed and
        // emits finishEvent.
        autoCloseJob = GlobalScope.launch {
            DelayHelper.delay(10_000) // Timeout for close this screen
            showPremiumScreen()
            _finishEvent.sendEmpty()
        }
    }

    private fun loadConfiguration() {
        // Loading config sequentially
        GlobalScope.launch {
            // Each step below awaits its interactor before the next one starts, so the steps run
            // strictly one after another.
            DelayHelper.delay(1000)

            authorizationInternal()
            checkSendNotificationToken()
            refreshLocations()
            refreshAccountTypeInternal()
            refreshSupportEmailInternal()
        }
    }

    /**
     * Make request auth and send result for execute this request
     */
    private suspend fun authorizationInternal() {
        // Neither outcome is acted on, so the chain goes on to the token check either way.
        AuthorizationInteractor(preferencesStore)
            .execute(AuthorizationInteractor.Request(authService.getToken(), authService.getDeviceInfo()))
            .await()
            .use({}, {})
    }

    private suspend fun refreshLocations() {
        LocationsRefresher(sessionRepository)
            .execute(DefaultOptions())
            .await()
            .use({}, {})
    }

    /**
     * When premium_price_launch is true, showPremiumScreen routes to PREMIUM on later launches.
     */
    private suspend fun refreshPremiumAndInterstitialPlacements() {
        RefreshPremiumAndInterstitialPlacementsInteractor(remoteConfig)
            .execute(RefreshPremiumAndInterstitialPlacementsInteractor.Request(authService.getToken(), authService.getDeviceInfo()))
            .await()
            .use({ if (it.premium_price_launch) showPremiumScreen() }, {})
    }

    private suspend fun refreshSupportEmailInternal() {
        RefreshSupportEmailsInteractor(preferencesStore)
            .execute(DefaultOptions())
            .await()
            .use({}, {})
    }

    fun sendAppsFlyerParameters() {
        GlobalScope.launch {
            AppsFlyerParamSender(eventTracker)
                .execute(DefaultOptions())
                .await()
                .use({}, {})
        }
    }

    /**
     * Calendar.MONTH is zero-based, while WEEK_OF_YEAR and DAY_OF_YEAR count from 1, all in the
     * device's default zone. For example, 1 February gives month 1 and day 32.
     */
    fun sendCalendarParameters() {
        val calendar = Calendar.getInstance()
        val month = calendar.get(Calendar.MONTH)
        val week = calendar.get(Calendar.WEEK_OF_YEAR)
        val day = calendar.get(Calendar.DAY_OF_YEAR)
        analyticsTracker.setCalendarMonth(month)
        analyticsTracker.setCalendarWeek(week)
        analyticsTracker.setCalendarDay(day)
    }

    fun logFirstLaunchEvent() {
        if (isFirstLaunch) {
            analyticsTracker.logFirstLaunch()
        }
    }

    fun flushAnalytics() {
        analyticsTracker.flush()
    }

    fun sendFacebookParameters() {
        GlobalScope.launch {
            FacebookParameterSender(eventTracker)
                .execute(DefaultOptions())
                .await()
                .use({}, {})
        }
    }

    private suspend fun checkSendNotificationToken() {
        try {
            // Any throwable here is caught and logged, so the configuration chain continues. The
            // Firebase token is not awaited: a listener is attached and the chain moves on.
            val isTokenSent = preferencesStore.isTokenSent()

            if (!isTokenSent) {
                val task = FirebaseMessaging.getInstance().token
                task.addOnCompleteListener(::onTokenTaskComplete)
            }
        } catch (e: Throwable) {
            logTag()
        }
    }

    /**
     * A failed task is logged and ignored. A successful task with a non-null token starts an
     * upload in a separate coroutine.
     */
    private fun onTokenTaskComplete(task: Task<String>) {
        if (!task.isSuccessful) {
            logTag()
            task.exception
            return
        }
        val token = task.result
        if (token != null) {
            logTag()
            "token = ${token}"

            GlobalScope.launch {
                TokenUploader(preferencesStore)
                    .execute(TokenUploader.TokenUploadRequest(token))
                    .await()
                    .use({}, {})
            }
        }
    }

    /**
     * The routing outcome depends on the result. FREE refreshes ads, and that path emits
     * finishEvent when it completes. PREMIUM routes to MAIN and closes at once. Any other account
     * type leaves the timeout to close the screen. A failure cancels the timeout and closes
     * without choosing a route.
     */
    private suspend fun refreshAccountTypeInternal() {
        AccountTypeFetcher(preferencesStore, remoteConfig)
            .execute(DefaultOptions())
            .await()
            .use({ result ->
                if (result.accountType.map() == AccountType.FREE) {
                    refreshAdsConfiguration()
                }

                if (result.accountType.map() == AccountType.PREMIUM) {
                    screenRouter.navigateTo(AppScreen.ScreenName.MAIN)
                    autoCloseJob?.cancel()
                    _finishEvent.sendEmpty()
                }
            }, {
                autoCloseJob?.cancel()
                _finishEvent.sendEmpty()
            })
    }

    /**
     * invokeOnCompletion runs whether the launch ends normally, throws or is cancelled, so
     * finishEvent is still sent if a refresh fails.
     */
    fun refreshAdsConfiguration() {
        GlobalScope.launch {
            refreshPremiumAndInterstitialPlacements()
            refreshAdsType()
        }.invokeOnCompletion {
            autoCloseJob?.cancel()
            _finishEvent.sendEmpty()
        }
    }

    private suspend fun refreshAdsType() {
        AdsTypeRefresher(remoteConfig)
            .execute(DefaultOptions())
            .await()
            .use({}, {})
    }

    private fun initRemoteConfig() {
        remoteConfig.onStart()
    }

    private fun initAbTest() {
        // Each value observed for "aa_test" is forwarded as its string form to the analytics
        // tracker.
        abTestManager.observeField("aa_test") {
            analyticsTracker.trackValue(it.toString())
        }
    }

    private fun startAdManager() {
        adManager.connect()
    }
}
