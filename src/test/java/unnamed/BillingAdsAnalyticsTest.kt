/*
 * Four end-to-end checks on the app's graph from AppRule, each reading results from the backend's
 * recorded state. The restore entry in the main drawer must send one verification and leave no
 * token. For a free user set by saveAdsType, a banner must show and the connect interstitial must
 * show on the second request. An interstitial loaded on one request must show on the next, round
 * after round. Finally, the analytic senders and the messaging service must post their data.
 * Assertions wait on conditions with assertSoon or idleUntil, because results arrive after later
 * looper turns or backend calls.
 */
package unnamed

import android.app.Activity
import android.os.Looper
import com.google.android.gms.ads.AdView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.FirebaseMessaging
import com.master.unblockweb.R
import com.master.unblockweb.presentation.main.MainActivity
import com.master.unblockweb.presentation.services.FirebaseMessageReceiverService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Billing restore, ads, analytics and the push token against the stand-ins (Play Billing, AdMob,
 * Audience Network, Firebase) and the backend stand-in, with the app's own graph.
 */
@RunWith(RobolectricTestRunner::class)
class BillingAdsAnalyticsTest {

    @get:Rule
    val appRule = AppRule()
    /**
     * A getter, so each use reads the backend of the rule's current run.
     */
    private val backend get() = appRule.backend

    @Test
    fun restoreFromTheDrawerSendsWhatTheStoreReportedAndTheBackendAnswersFree() {
        launchAndSettle()
        val main = open(MainActivity::class.java)
        // The restore row is found by its title text in the main screen's list.
        main.findViewById<RecyclerView>(R.id.list_servers).tapRow(R.id.menu_item_title, main.getString(R.string.menu_restore))
        val billing = androidx.lifecycle.ViewModelProvider(main).get(PlayStoreBillingViewModel::class.java)
        // Waits until exactly one verification has arrived and loading has ended, so the checks
        // below see the final state.
        assertSoon { backend.verifications.size == 1 && billing.getLoadingState().value == false }
        // The verification body must carry screen restore, tying it to the restore path.
        assertTrue(backend.verifications[0].contains("\"screen\":\"restore\""))
        // With the backend's free answer, no token may be published.
        assertEquals(null, billing.tokenLiveData.value)
    }

    @Test
    fun freeUserGetsTheBannerAndTheConnectInterstitialWhichLetsTheConnectGoOn() = runBlocking {
        val ads = org.koin.core.context.GlobalContext.get().get<AdController>()
        // Only the first and third lists are non-empty, both holding 1; the banner and connect
        // checks below depend on this setup.
        ads.saveAdsType(AdsType(listOf(1), listOf(), listOf(1), listOf(), listOf()))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val banner = AdView(activity)
        ads.showBanner(banner)
        // The banner counts as shown once the AdView holds a child view.
        idleUntil { banner.childCount > 0 }
        assertTrue(banner.childCount > 0)

        // Counters bumped by the listener, used to check how often each callback ran.
        var started = 0
        var stopped = 0
        val listener = object : OnAdListener {
            override fun start() { started++ }
            override fun stop() { stopped++ }
        }
        // The first request loads the ad; the connect goes on without one.
        assertTrue(ads.showAd(AdPlacement.CONNECT, activity, listener))
        // stop already ran once by the time the first request returned, so the connect was let
        // through while the ad loads.
        assertEquals(1, stopped)
        // Idling lets the first request's ad finish loading before the second request.
        shadowOf(Looper.getMainLooper()).idle()
        // The second request shows the loaded ad, which must call start.
        ads.showAd(AdPlacement.CONNECT, activity, listener)
        idleUntil { started == 1 }
        assertEquals(1, started)
    }

    @Test
    fun theAudienceNetworkInterstitialClosesBackToTheConnectAndLoadsTheNextOne() = runBlocking {
        val ads = org.koin.core.context.GlobalContext.get().get<AdController>()
        // Here only the third list is non-empty, and it holds 2 instead of 1.
        ads.saveAdsType(AdsType(listOf(), listOf(), listOf(2), listOf(), listOf()))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var started = 0
        val listener = object : OnAdListener {
            override fun start() { started++ }
            override fun stop() {}
        }
        // The first request loads the ad; each later one shows the ad loaded before it.
        ads.showAd(AdPlacement.CONNECT, activity, listener)
        // In round n the request shows the ad loaded before it, and start has then run n times;
        // after round 2, started is 2.
        for (closed in 1..2) {
            shadowOf(Looper.getMainLooper()).idle()
            ads.showAd(AdPlacement.CONNECT, activity, listener)
            idleUntil { started == closed }
            assertEquals(closed, started)
        }
    }

    @Test
    fun analyticParametersAndThePushTokenReachTheBackend() = runBlocking {
        val tracker = org.koin.core.context.GlobalContext.get().get<EventTracker>()
        // Both senders are awaited before the log is searched, so their POSTs are already
        // recorded.
        assertTrue(FacebookParameterSender(tracker).execute(DefaultOptions()).await() is Success)
        assertTrue(AppsFlyerParamSender(tracker).execute(DefaultOptions()).await() is Success)
        // first throws NoSuchElementException if no such request was logged, which fails the test.
        val facebook = backend.log.first { it.startsWith("POST /analytic/facebook-parameter/") }
        // Each field is searched with its quotes, as a JSON key in the body.
        for (field in listOf("deviceUid", "appId", "osType", "sdk", "appSession", "cpuCount", "timezone")) {
            assertTrue(facebook, facebook.contains("\"$field\""))
        }
        val appsFlyer = backend.log.first { it.startsWith("POST /analytic/appsflyer-parameter/") }
        for (field in listOf("deviceUid", "advertisingId", "bundleId", "isoCountryCode")) {
            assertTrue(appsFlyer, appsFlyer.contains("\"$field\""))
        }
        // The advertising id is read the same way here, so the posted value must match it exactly.
        val advertisingId = com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(RuntimeEnvironment.getApplication()).id
        assertTrue(appsFlyer, appsFlyer.contains("\"advertisingId\":\"$advertisingId\""))
        assertTrue(appsFlyer, appsFlyer.contains("\"bundleId\":\"${RuntimeEnvironment.getApplication().packageName}\""))

        // Creating the messaging service alone must lead to the push token reaching the backend.
        Robolectric.buildService(FirebaseMessageReceiverService::class.java).create()
        idleUntil { backend.pushTokens.isNotEmpty() }
        // Exactly one token may be recorded, and it must equal the messaging library's current
        // token.
        assertEquals(listOf(FirebaseMessaging.getInstance().token.result), backend.pushTokens)
    }
}
