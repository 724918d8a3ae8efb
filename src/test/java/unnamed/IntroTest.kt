package unnamed

import android.app.Activity
import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.BackendStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Ui5App::class)
class IntroTest {
    private val backend = BackendStandIn(0).start()

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    /** The remote settings as the remote-config service would answer them. */
    private class RemoteFlags(private val values: Map<String, Any>) : RemoteConfigWrapper {
        override fun observe(key: String, action: (Any) -> Unit) {
            values[key]?.let(action)
        }
    }

    private fun startIntro(showRateUs: String) {
        val app = RuntimeEnvironment.getApplication()
        startUi5Koin(app, backend)
        loadKoinModules(module {
            factory<AnalyticsTracker> { Events(listOf(ScreenTracker(app))) }
            factory<RememberRepository> { RememberRepositoryImpl(PreferenceStoreImpl().createPreferenceStore(app, "remember_me_prefs", false)) }
            factory { SessionManager(get()) }
            factory<AbTestManager> {
                val service = RestApiDispatcherImpl().createRestApi(CloakingService::class, listOf(backend.url()), emptyList())
                CloakingGatewayImpl(CloakingRepositoryImpl(service), get(), RemoteFlags(mapOf("show_rate_us" to showRateUs)))
            }
        })
    }

    @Test
    fun nextMovesOnThenTheAccountChoosesTheScreen() {
        startIntro("false")
        val viewModel = IntroViewModel()
        val steps = mutableListOf<Int>()
        val destinations = mutableListOf<AppScreen.ScreenName>()
        viewModel.stepLiveData.observeForever { steps.add(it) }
        viewModel.destinationLiveData.observeForever { destinations.add(it) }
        val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        viewModel.requestRateUs(activity, 1)
        assertNull(shadowOf(activity).nextStartedActivity)
        viewModel.nextIntroOrScreen(0)
        assertEquals(listOf(1), steps)
        viewModel.nextIntroOrScreen(1)
        idleUntil { destinations.isNotEmpty() }
        assertEquals(listOf(AppScreen.ScreenName.PREMIUM), destinations)

        // The account store says premium once the backend said so.
        backend.accountType = BackendStandIn.PREMIUM
        val store = AccountRepositoryStoreImpl(RuntimeEnvironment.getApplication())
        kotlinx.coroutines.runBlocking { AccountGatewayImpl(ApiServiceImpl(RestApiDispatcher()), store).fetchSubscriptionState() }
        idleUntil { kotlinx.coroutines.runBlocking { store.getSubscriptionState()?.state == BackendStandIn.PREMIUM } }
        viewModel.nextIntroOrScreen(1)
        idleUntil { destinations.size == 2 }
        assertEquals(AppScreen.ScreenName.MAIN, destinations[1])
    }

    @Test
    fun theSecondPageAsksForARatingWhenTheRemoteFlagSaysSo() {
        startIntro("true")
        val viewModel = IntroViewModel()
        val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        viewModel.requestRateUs(activity, 0)
        assertNull(shadowOf(activity).nextStartedActivity)
        viewModel.requestRateUs(activity, 1)
        val rate = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("market://details?id=" + activity.packageName, rate.dataString)
    }
}
