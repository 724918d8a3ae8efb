package unnamed

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import com.android.billingclient.api.PlayStore
import com.android.billingclient.api.Purchase
import com.google.android.gms.ads.AdView
import com.google.firebase.messaging.FirebaseMessaging
import com.master.unblockweb.presentation.services.FirebaseMessageReceiverService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.BackendStandIn

/**
 * Billing, ads, analytics and the push token against the stand-ins (Play Billing, AdMob, Audience
 * Network, Firebase) and the backend stand-in, with the bindings the app's modules declare.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BillingAdsAnalyticsTest.App::class)
class BillingAdsAnalyticsTest {

    class App : BaseApplication()

    private lateinit var backend: BackendStandIn

    @Before
    fun setUp() {
        backend = BackendStandIn(0).start()
        System.setProperty("api_base_url", backend.url())
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a3c0e2d9b7f4411")
        startKoin {
            androidContext(app)
            modules(
                AppModuleConfig.create("com.master.unblockweb", "1.6.5", "15", 30016, "vpnMasterUnblocker", Any::class),
                module {
                    factory<PremiumApi> { PremiumApiBuilder(AppConfigBuilder().build()).build() }
                    factory { RestApiDispatcher() }
                    factory<ApiService> { ApiServiceImpl(get()) }
                    factory<SessionCommands> { AccountRepositoryStoreImpl(get()) }
                    factory<AccountGateway> { AccountGatewayImpl(get(), get()) }
                    factory<AuthService> { AuthServiceImpl(get(), get()) }
                    factory<SettingsRepository> { AdsRepositoryApiImpl(get()) }
                    factory<AdsStore> { PreferenceAdsConfig(get()) }
                    factory<AnalyticsRepositoryApi> { AnalyticsRepositoryImpl(get()) }
                    factory<EventTracker> { AnalyticsGatewayImpl(get(), get()) }
                    single<AppScreen> { AppScreen() }
                    single<AdManager> { PlayStoreBillingImpl(get()) }
                    single<AdController> {
                        AdsGatewayImpl(get(), get(), get(), listOf<AdInstance>(DefaultAdNetwork(get()), AdNetworkImpl(get())))
                    }
                }
            )
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        PlayStore.resetForTest()
        backend.stop()
    }

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun freeUserSeesStorePricesPaysNothingAndAPurchaseIsVerifiedAsFree() {
        val billing = org.koin.core.context.GlobalContext.get().get<AdManager>()
        billing.connect()
        val viewModel = PlayStoreBillingViewModel()
        var free = 0
        viewModel.freeUserLiveData.observeForever { free++ }
        idleUntil { billing.prices().isNotEmpty() }
        assertEquals("$4.99", billing.prices()["weekly_launch_screen"])
        assertEquals("$39.99", billing.prices()["yearly_launch_screen"])

        // The purchase sheet ends cancelled: nothing reaches the backend.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        viewModel.launchWeeklyPurchase(activity)
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30) }
        assertFalse(backend.called("POST /subscription/google/"))

        // Restore sends what the store reported (nothing) and the backend answers free.
        viewModel.restorePurchase()
        idleUntil { free == 1 && viewModel.getLoadingState().value == false }
        assertEquals(1, backend.verifications.size)
        assertTrue(backend.verifications[0].contains("\"screen\":\"restore\""))

        // A purchase that a test put in the store is acknowledged and verified, and stays free.
        PlayStore.addPurchaseForTest(Purchase(
            "{\"orderId\":\"GPA.1\",\"productId\":\"weekly_launch_screen\",\"purchaseToken\":\"tok-1\",\"acknowledged\":false}", "sig"))
        billing.connect()
        idleUntil { backend.verifications.any { it.contains("\"token\":\"tok-1\"") } && free == 2 }
        val verification = backend.verifications.first { it.contains("\"token\":\"tok-1\"") }
        assertTrue(verification, verification.contains("\"productId\":\"weekly_launch_screen\""))
        assertTrue(verification, verification.contains("\"orderId\":\"GPA.1\""))
        assertEquals(2, free)
        assertEquals(null, viewModel.tokenLiveData.value)
    }

    @Test
    fun freeUserGetsTheBannerAndTheConnectInterstitialWhichLetsTheConnectGoOn() = runBlocking {
        val ads = org.koin.core.context.GlobalContext.get().get<AdController>()
        ads.saveProduct(AdsType(listOf(1), listOf(), listOf(1), listOf(), listOf()))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val banner = AdView(activity)
        ads.showBanner2(banner)
        idleUntil { banner.childCount > 0 }
        assertTrue(banner.childCount > 0)

        var started = 0
        var stopped = 0
        val listener = object : Lifecycle {
            override fun start() { started++ }
            override fun stop() { stopped++ }
        }
        // The first request loads the ad; the connect goes on without one.
        assertTrue(ads.showAd(AdPlacement.CONNECT, activity, listener))
        assertEquals(1, stopped)
        shadowOf(Looper.getMainLooper()).idle()
        ads.showAd(AdPlacement.CONNECT, activity, listener)
        idleUntil { started == 1 }
        assertEquals(1, started)
    }

    @Test
    fun analyticParametersAndThePushTokenReachTheBackend() = runBlocking {
        val tracker = org.koin.core.context.GlobalContext.get().get<EventTracker>()
        assertTrue(FacebookParameterSender(tracker).execute(DefaultOptions()).await() is Success)
        assertTrue(AppsFlyerParamSender(tracker).execute(DefaultOptions()).await() is Success)
        val facebook = backend.log.first { it.startsWith("POST /analytic/facebook-parameter/") }
        for (field in listOf("deviceUid", "appId", "osType", "sdk", "appSession", "cpuCount", "timezone")) {
            assertTrue(facebook, facebook.contains("\"$field\""))
        }
        val appsFlyer = backend.log.first { it.startsWith("POST /analytic/appsflyer-parameter/") }
        for (field in listOf("deviceUid", "advertisingId", "bundleId", "isoCountryCode")) {
            assertTrue(appsFlyer, appsFlyer.contains("\"$field\""))
        }

        Robolectric.buildService(FirebaseMessageReceiverService::class.java).create()
        idleUntil { backend.pushTokens.isNotEmpty() }
        assertEquals(listOf(FirebaseMessaging.getInstance().token.result), backend.pushTokens)
    }
}
