package unnamed

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.BackendStandIn

/**
 * The splash's start-up calls against the backend stand-in and the screen it routes to.
 * The graph here binds what the app's modules bind; ads (AdController) and billing (AdManager)
 * stand in until their gateways compile: the ads part still asks the backend through the app's
 * SettingsRepository.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SplashRoutingTest.App::class)
class SplashRoutingTest {

    class App : BaseApplication()

    private lateinit var backend: BackendStandIn

    private class Ads(private val settings: SettingsRepository) : AdController {
        override val isReady = false
        override fun loadAds() {}
        override suspend fun loadConfig(): DataResult<AdsType> = settings.getTypeAds().toResponse()
        override fun isAdsEnabled() = false
        override fun initAds() {}
        override fun onActivityCreated(activity: Activity) {}
        override fun onActivityDestroyed(activity: Activity) {}
        override fun isLoaded() = false
        override fun observeReady(): Flow<Boolean> = emptyFlow()
        override suspend fun requestProduct(productId: String, baseDeviceInfo: DeviceInfo2): DataResult<AdsInfo> =
            settings.getPremiumAndInterstitialPlacements(productId, baseDeviceInfo.toRequestPayload()).toResponse()
        override fun onStart() {}
        override fun onStop() {}
        override fun onResume() {}
        override fun onPause() {}
        override fun onDestroy() {}
        override fun showBanner2(contentHolder: ViewGroup) {}
        override fun hideBanner(contentHolder: View) {}
        override fun pauseAds() {}
        override fun resumeAds() {}
        override fun refresh() {}
        override fun showAd(format: AdFormat, activity: Activity, lifecycle: Lifecycle) = false
        override fun release() {}
        override suspend fun saveProduct(adsType: AdsType) {}
        override suspend fun saveConfig(adsInfo: AdsInfo) {}
    }

    @Before
    fun setUp() {
        backend = BackendStandIn(0).start()
        System.setProperty("api_base_url", backend.url())
        System.setProperty("cloaking_base_url", backend.url())
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a3c0e2d9b7f4411")
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Starts the app's graph (a new process: the device's stores stay) and the splash's view model
     * as the splash fragment does, and waits for its finish event.
     */
    private fun launch(): AppScreen.ScreenName {
        val app = RuntimeEnvironment.getApplication()
        startKoin {
            androidContext(app)
            modules(
                appModule,
                AppModuleConfig.create("com.master.unblockweb", "1.6.5", "15", 30016, "vpnMasterUnblocker", Any::class),
                module {
                    factory<PremiumApi> { PremiumApiBuilder(AppConfigBuilder().build()).build() }
                    factory { RestApiDispatcher() }
                    factory<ApiService> { ApiServiceImpl(get()) }
                    factory<SessionCommands> { AccountRepositoryStoreImpl(get()) }
                    factory<AccountGateway> { AccountGatewayImpl(get(), get()) }
                    factory<AuthService> { AuthServiceImpl(get(), get()) }
                    factory<ConnectionApi> { ConnectionApiImpl(get()) }
                    factory<LocationGateway> { LocationStorage(get()) }
                    factory<ConnectionRepository> { ConnectionRepositoryImpl(get(), get()) }
                    factory<SettingsRepository> { AdsRepositoryApiImpl(get()) }
                    factory<AnalyticsRepositoryApi> { AnalyticsRepositoryImpl(get()) }
                    factory<EventTracker> { AnalyticsGatewayImpl(get(), get()) }
                    factory<AnalyticsTracker> { Events(listOf(ScreenTracker(get()))) }
                    single<AppScreen> { AppScreen() }
                    single<AdController> { Ads(get()) }
                    single<AdManager> { object : AdManager() { override fun connect() {} } }
                }
            )
        }
        val viewModel = SplashViewModel()
        var finished = false
        viewModel.finishEvent.observeForever { finished = true }
        val deadline = System.currentTimeMillis() + 15_000
        while (!finished && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val screen = viewModel.getCurrentScreen()
        stopKoin()
        assertTrue("the splash finished", finished)
        return screen
    }

    @Test
    fun firstLaunchMakesTheStartUpCallsAndOpensTheIntro() {
        backend.placements = "{\"cta_install\":1,\"cta_run\":1}"
        assertEquals(AppScreen.ScreenName.INTRO, launch())
        for (call in listOf("POST /launch/", "POST /customer/push/", "GET /location/", "GET /customer/type/",
                "POST /start/", "GET /advert/", "GET /preference/")) {
            assertTrue("$call in ${backend.log}", backend.called(call))
        }
        assertEquals(1, backend.pushTokens.size)
        assertEquals(5, LocationStorage(RuntimeEnvironment.getApplication()).getLocations(LocationType.ALL)!!.size)
    }

    @Test
    fun laterLaunchWithoutPlacementsOpensTheMainScreen() {
        launch()
        assertEquals(AppScreen.ScreenName.MAIN, launch())
    }

    @Test
    fun laterLaunchWithPlacementsOpensThePaywall() {
        launch()
        backend.placements = "{\"cta_install\":1,\"cta_run\":1}"
        assertEquals(AppScreen.ScreenName.PREMIUM, launch())
    }
}
