/*
 * Drives the main screen: it tracks the active screen through the injected AppScreen, sends
 * lifecycle callbacks to the analytics tracker, and publishes screen state, menu items, intents
 * and one-off events through LiveData, StateFlow and SingleLiveEvent. startSession and endSession
 * fire paired tracker callbacks chosen by the current screen name, and refreshState normalises
 * that name before publishing it. Lookups for languages, location, app version and support email
 * run in GlobalScope coroutines and return results with postValue, while main-thread paths assign
 * value directly. Menu items are rebuilt from the current language, the privacy-accepted flag and
 * the ads-ready flow whenever one of them changes.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.master.unblockweb.R
import com.master.unblockweb.UWApplication
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class MainViewModel : BaseViewModel() {

    /**
     * Koin's inject is lazy, so these are resolved on first use, which is inside the first init
     * block.
     */
    private val adsGateway by inject<AdController>()
    private val tracker by inject<AnalyticsTracker>()
    private val appScreen by inject<AppScreen>()

    /**
     * Written with value, not postValue, so every writer must be on the main thread.
     */
    private val screenState = MutableLiveData<AppScreen.ScreenName>()

    /**
     * Start callbacks fire when the ViewModel is created, and again on each onResume.
     */
    init {
        // Only tracker and appScreen, declared above, may be used here: properties declared
        // further down are not yet initialised when this block runs.
        startSession()
    }

    /**
     * SPLASH or INTRO becomes MAIN, then a screenCount of zero overrides any name with EMPTY. E.g.
     * INTRO with count 2 ends as MAIN; INTRO with count 0 ends as EMPTY.
     */
    private fun refreshState() {
        if (appScreen.screenName == AppScreen.ScreenName.SPLASH || appScreen.screenName == AppScreen.ScreenName.INTRO) {
            appScreen.screenName = AppScreen.ScreenName.MAIN
        }

        if (appScreen.screenCount == 0) {
            appScreen.screenName = AppScreen.ScreenName.EMPTY
        }

        // Publishes appScreen.state rather than the screenName adjusted just above.
        screenState.value = appScreen.state
    }

    /**
     * Changes only the stored name; nothing is published until refreshState runs.
     */
    fun checkPremium() {
        if (!adsGateway.isShowExtraPremium()) {
            appScreen.screenName = AppScreen.ScreenName.EXTRA_PREMIUM
        }
    }

    fun onResume() {
        // Runs before startSession, so a switch to EXTRA_PREMIUM leaves only onStart firing, since
        // that screen has no start branch.
        checkPremium()
        startSession()
        // Publishing comes after startSession has fired callbacks for the unnormalised name: a
        // resume on SPLASH fires only onStart, then the screen becomes MAIN.
        refreshState()
    }

    fun onPremiumClick() {
        // Logs under the current screen's enum value, so one click reports differently per screen.
        tracker.logEvent("premium_click", appScreen.screenName.value)
    }

    fun getScreenState(): LiveData<AppScreen.ScreenName> = screenState

    /**
     * Always fires onStart, then at most one screen callback: the three main variants share
     * onMain, INTRO and BACKGROUND have their own, and other names get none.
     */
    fun startSession() {
        tracker.onStart()
        when (appScreen.screenName) {
            AppScreen.ScreenName.MAIN -> tracker.onMain()
            AppScreen.ScreenName.MAIN_MENU -> tracker.onMain()
            AppScreen.ScreenName.MAIN_TWO -> tracker.onMain()
            AppScreen.ScreenName.INTRO -> tracker.onIntro()
            AppScreen.ScreenName.BACKGROUND -> tracker.onBackground()
            else -> {}
        }
    }

    /**
     * Mirrors startSession; keep both when blocks in step so each start callback has its matching
     * stop.
     */
    fun endSession() {
        tracker.onStop()
        when (appScreen.screenName) {
            AppScreen.ScreenName.MAIN -> tracker.onMainStop()
            AppScreen.ScreenName.MAIN_MENU -> tracker.onMainStop()
            AppScreen.ScreenName.MAIN_TWO -> tracker.onMainStop()
            AppScreen.ScreenName.INTRO -> tracker.onIntroStop()
            AppScreen.ScreenName.BACKGROUND -> tracker.onBackgroundStop()
            else -> {}
        }
    }

    fun onSettingsClick() {
        tracker.logEvent("settings_click", appScreen.screenName.value)
    }

    fun onShareClick() {
        tracker.logEvent("share_click", appScreen.screenName.value)
    }

    fun onRateClick() {
        tracker.logEvent("rate_click", appScreen.screenName.value)
    }

    /**
     * If the stored screen is already past SPLASH and INTRO it is normalised and published as
     * usual; otherwise MAIN is published while appScreen keeps its old name, so later refreshState
     * or startSession calls still see SPLASH or INTRO.
     */
    fun advanceFromSplash() {
        tracker.onSplashEnd()
        if (appScreen.screenName != AppScreen.ScreenName.SPLASH && appScreen.screenName != AppScreen.ScreenName.INTRO) {
            refreshState()
        } else {
            screenState.value = AppScreen.ScreenName.MAIN
        }
    }


    /**
     * These delegates are created after the first init block finishes, so that block must not
     * reach them.
     */
    private val analyticsTracker: AnalyticsTracker by inject()
    val resourceProvider: ResourceProvider by inject()
    private val accountGateway: AccountGateway by inject()
    private val authService: AuthService by inject()
    val attachmentProvider: AttachmentProvider by inject()
    private val connectionRepository: ConnectionRepository by inject()
    private val adController: AdController by inject()
    val suspendingFetcher: SuspendingFetcher by inject()
    private val itemStore: ItemStore<Language> by inject()
    val inAppUpdater: InAppUpdater by inject()
    private val serviceController: ServiceController by inject()

    private val languages = MutableLiveData<List<Language>>()

    /**
     * items carries menu entries from buildItems, while itemsLiveData carries the language list
     * from buildLanguageItems.
     */
    private val mutableItems = MutableStateFlow<List<MenuItem>>(emptyList())
    private val mutableItemsLiveData = MutableLiveData<List<MenuItem>>()
    val itemsLiveData: LiveData<List<MenuItem>> get() = mutableItemsLiveData
    val items: StateFlow<List<MenuItem>> get() = mutableItems
    /**
     * Intents are nullable because the clear methods post null back, so observers must ignore null
     * values.
     */
    private val mutableShareIntent = MutableLiveData<Intent?>()
    val shareIntent: LiveData<Intent?> get() = mutableShareIntent
    private val mutableFeedbackIntent = MutableLiveData<Intent?>()
    val feedbackIntent: LiveData<Intent?> get() = mutableFeedbackIntent
    private val mutableUnableToConnectIntent = MutableLiveData<Intent?>()
    val unableToConnectIntent: LiveData<Intent?> get() = mutableUnableToConnectIntent
    private val mutableSelectedLocation = MutableLiveData<ServerLocation?>()
    val selectedLocation: LiveData<ServerLocation?> get() = mutableSelectedLocation
    /**
     * Payload-free one-shot events, triggered with sendEmpty.
     */
    val newVersionEvent = SingleLiveEvent<Void>()
    val interstitialEvent = SingleLiveEvent<Void>()

    /**
     * Held so cancelInterstitialJob can cancel the pending background check.
     */
    private var interstitialJob: Job? = null
    var privacyAccepted = false
        private set
    /**
     * Per ViewModel instance; the first checkPremiumOrInterstitialBackgroundPlacement call clears
     * it and does nothing else.
     */
    private var isFirstRun = true

    init {
        // privacyAccepted is still false here, and adsReady().value starts at false, so the first
        // menu is normally built for the not-ready case until the collector from
        // changeShowPrivacySettings replaces it.
        mutableItems.value = MenuItemsFactory.buildItems(
            currentLanguage(),
            privacyAccepted, adsReady().value
        )
        mutableItemsLiveData.value =
            MenuItemsFactory.buildLanguageItems(currentLanguage())
        // Each of these three starts asynchronous work, and none waits for the others.
        checkNewVersionApp()
        loadLanguages()
        changeShowPrivacySettings()
    }

    // Every call starts a new state flow in the view model scope.
    fun adsReady(): StateFlow<Boolean> =
        adController.observePrivacyOptionsRequired().stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private fun loadLanguages() {
        GlobalScope
            .launch(launchContext()) {
                // postValue makes the update valid from whichever thread launchContext() supplies.
                LanguagesInteractor(itemStore)
                    .executeAsync(DefaultOptions())
                    .await()
                    .expect(onSuccess = {
                        languages.postValue(it.languages)
                    })
            }
    }

    fun requestReview(context: Context) {
        // Runs only on API 34 and newer; on older devices the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            inAppUpdater.update(context)
        }
    }

    fun updateSelectLocation() {
        // A null vpnLocation or an error posts nothing, so the previous selection stays.
        GlobalScope.launch {
            GetSelectedLocationInteractor(
                connectionRepository, accountGateway
            )
                .executeAsync(DefaultOptions())
                .await()
                .expect(onSuccess = {
                    it.vpnLocation?.let {
                        mutableSelectedLocation.postValue(it)
                    }
                }, onError = {
                })
        }
    }

    fun checkNewVersionApp() {
        // Errors are swallowed, so newVersionEvent fires only after a successful fetch.
        GlobalScope.launch {
            CheckAppVersionInteractor(
                suspendingFetcher
            )
                .executeAsync(DefaultOptions())
                .await()
                .expect(onSuccess = {
                    // a build newer than 30016 is available
                    if (it.versionCode > 30016) {
                        newVersionEvent.sendEmpty()
                    }
                }, onError = {
                })
        }
    }

    /**
     * After the first call, each call checks in a background coroutine whether the app is
     * foregrounded with ads enabled, emitting interstitialEvent if so and otherwise resetting
     * UWApplication.launched.
     */
    fun checkPremiumOrInterstitialBackgroundPlacement() {
        if (isFirstRun) {
            isFirstRun = false
        } else {
            interstitialJob = GlobalScope
                .launch {
                    if (UWApplication.isInForeground && adController.isAdsEnabled()) {
                        interstitialEvent.sendEmpty()
                    } else {
                        UWApplication.launched = false
                    }
                }
        }
    }

    fun clearFeedbackIntent() {
        mutableFeedbackIntent.postValue(null)
    }

    fun clearShareIntent() {
        mutableShareIntent.postValue(null)
    }

    fun clearUnableToConnectIntent() {
        mutableUnableToConnectIntent.postValue(null)
    }

    /**
     * The body fills four placeholders in order (OS release, device model, a fixed version string,
     * client id), which must match the resource's format arguments.
     */
    fun createFeedbackEmail(emailResId: Int) {
        val subject = resourceProvider.getString1Arg(
            R.string.feedback_extra_subject,
            resourceProvider.getString(R.string.app_name)
        )
        val body = resourceProvider
            .getString4Args(
                R.string.feedback_extra_text,
                Build.VERSION.RELEASE,
                Build.MODEL,
                "1.6.5",
                authService.clientId()
            )
        val intent = IntentFactory.createEmailIntent(
            resourceProvider.getString(emailResId),
            subject,
            body,
            resourceProvider.getString(R.string.feedback_send_to)
        )
        // postValue because feedbackSupportEmailInternal calls this from a background coroutine.
        mutableFeedbackIntent.postValue(intent)
    }

    fun shareApp() {
        val shareText = resourceProvider
            .getString2Args(
                R.string.share_text,
                resourceProvider.getString(R.string.app_name),
                resourceProvider.getString(R.string.share_download_link)
            )
        // Assigned with value, so shareApp must run on the main thread, unlike the email builders.
        mutableShareIntent.value =
            IntentFactory.createShareIntent(
                shareText,
                resourceProvider.getString(R.string.share_send_to)
            )
    }

    fun createUnableToConnectEmail(email: String) {
        val intent = IntentFactory.createEmailWithAttachmentIntent(
            email,
            resourceProvider
                .getString1Arg(
                    R.string.unable_to_connect_extra_subject,
                    resourceProvider.getString(R.string.app_name)
                ),
            attachmentProvider.getAttachment(),
            resourceProvider.getString(R.string.feedback_send_to)
        )
        // Called from unableToConnectSupportEmailInternal's coroutine, hence postValue.
        mutableUnableToConnectIntent.postValue(intent)
    }

    fun feedbackSupportEmail() {
        // Tracking comes first, so the event is logged even when the lookup later fails.
        trackFeedbackOpened()
        feedbackSupportEmailInternal()
    }

    fun feedbackSupportEmailInternal() {
        GlobalScope.launch {
            GetSupportEmailInteractor(accountGateway)
                .executeAsync(DefaultOptions())
                .await()
                .expect(onSuccess = {
                    createFeedbackEmail(R.string.support_email)
                }, onError = {
                })
        }
    }

    fun hideBanner(view: View) {
        adController.hideBanner(view)
    }

    /**
     * Rebuilds both item lists for the current language, then refreshes the location, runs the
     * interstitial check and asks for review; on the first visible call the interstitial check
     * only consumes isFirstRun.
     */
    fun onScreenVisible(context: Context) {
        mutableItems.value = MenuItemsFactory.buildItems(
            currentLanguage(),
            privacyAccepted, adsReady().value
        )
        mutableItemsLiveData.value =
            MenuItemsFactory.buildLanguageItems(currentLanguage())
        updateSelectLocation()
        checkPremiumOrInterstitialBackgroundPlacement()
        requestReview(context)
    }

    fun cancelInterstitialJob() {
        interstitialJob?.cancel()
        // Nulling the reference makes a second call a no-op.
        interstitialJob = null
    }

    fun refreshLocations() {
        GlobalScope.launch {
            LocationsRefresher(connectionRepository)
                .executeAsync(DefaultOptions())
                .await()
                .expect(onSuccess = {
                }, onError = {
                })
        }
    }

    fun trackAnswer(answer: String) {
        analyticsTracker.logAnswer(answer)
    }

    fun trackSupportOpened() {
        analyticsTracker.logSupportOpened()
    }

    fun trackFeedbackOpened() {
        analyticsTracker.logFeedbackOpened()
    }

    fun trackShareOpened() {
        analyticsTracker.logShareOpened()
    }

    fun trackRateOpened() {
        analyticsTracker.logRateOpened()
    }

    fun trackHelpOpened() {
        analyticsTracker.logHelpOpened()
    }

    fun trackAdShown() {
        analyticsTracker.logAdShown()
    }

    fun trackConnectionEvent() {
        analyticsTracker.logConnectionEvent()
    }

    fun trackShare() {
        analyticsTracker.logShare()
    }

    fun onShareClicked() {
        trackShare()
        shareApp()
    }

    fun showBanner(viewGroup: ViewGroup) {
        adController.showBanner(viewGroup)
    }

    internal fun showConnectionAd(
        vpnStatus: ConnectionState?,
        activity: Activity,
        onAdListener: OnAdListener,
    ): Boolean {
        // CONNECT when the status is DISCONNECTED, DISCONNECT for any other state, null included.
        // A true from showAd is tracked and returned; false becomes null through takeIf and the
        // elvis yields false. E.g. null status with the ad shown gives DISCONNECT, logAdShown,
        // true.
        return adController.showAd(
            if (vpnStatus == ConnectionState.DISCONNECTED) AdPlacement.CONNECT
            else AdPlacement.DISCONNECT,
            activity,
            onAdListener
        ).takeIf { it }?.also { trackAdShown() }
            ?: false
    }

    fun showPrivacyOptionsForm(activity: Activity) {
        adController.showPrivacyOptionsForm(activity)
    }

    fun onPrivacyAccepted() {
        privacyAccepted = true
        // Reads a fresh adsReady().value; later emissions are handled by the
        // changeShowPrivacySettings collector, which reads privacyAccepted each time.
        mutableItems.value =
            MenuItemsFactory.buildItems(currentLanguage(), privacyAccepted, adsReady().value)
    }

    fun onUnableToConnect() {
        trackConnectionEvent()
        unableToConnectSupportEmailInternal()
    }

    fun changeShowPrivacySettings() {
        // Collects for the life of viewModelScope; each extra call adds another collector
        // rebuilding the same menu.
        viewModelScope.launch {
            adsReady().collectLatest { adReady ->
                mutableItems.value =
                    MenuItemsFactory.buildItems(currentLanguage(), privacyAccepted, adReady)
            }
        }
    }

    fun unableToConnectSupportEmailInternal() {
        GlobalScope.launch {
            GetSupportEmailInteractor(accountGateway)
                .executeAsync(DefaultOptions())
                .await()
                .expect(onSuccess = {
                    createUnableToConnectEmail(it.email)
                }, onError = {
                })
        }
    }

    /**
     * Falls back to itemStore.last when no current language is set.
     */
    fun currentLanguage(): Language = itemStore.current ?: itemStore.last

    /**
     * True only for a non-null, non-empty list; null and empty both give false.
     */
    fun hasConnections(): Boolean =
        connectionRepository.getConnections(ConnectionType.ALL)
            ?.takeIf { it.isNotEmpty() } != null

    fun onLocationTapped() = analyticsTracker.trackValue("location_tapped")

    fun onMenuOpened() = analyticsTracker.trackValue("menu_opened")

    fun markPermissionRequested() = analyticsTracker.trackValue("vpn_permission_requested")

    /**
     * Passes any caller string through unchanged, unlike the fixed event names above.
     */
    fun trackEvent(event: String) = analyticsTracker.trackValue(event)

    /** Stops the VPN and reports the stop to the backend (launch/disconnect/). */
    fun stopVpn() = InteractorDispatcher.submitTask(InteractorBinding(serviceController, ServiceController.Params(true)))
}
