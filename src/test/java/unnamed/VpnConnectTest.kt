package unnamed

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import org.robolectric.shadows.ShadowVpnService
import org.strongswan.android.logic.CharonVpnService
import standin.BackendStandIn
import java.time.Duration

/**
 * Connect and disconnect from the screen's VpnViewModel down to the VPN service stand-in: the
 * tunnel comes up for the selected location, the timer counts, the status notification shows, and
 * a disconnect ends in DISCONNECTED, each reported to the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = VpnConnectTest.App::class)
class VpnConnectTest {

    class App : BaseApplication()

    private lateinit var backend: BackendStandIn
    private lateinit var service: CharonVpnService
    private var binds = 0

    @Before
    fun setUp() {
        backend = BackendStandIn(0).start()
        System.setProperty("api_base_url", backend.url())
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5a3c0e2d9b7f4411")
        startKoin {
            androidContext(app)
            modules(AppModuleConfig.create("com.master.unblockweb", "1.6.5", "15", 30016, "vpnMasterUnblocker", Any::class), module {
                factory<PremiumApi> { PremiumApiBuilder(AppConfigBuilder().build()).build() }
                factory { RestApiDispatcher() }
                factory<ApiService> { ApiServiceImpl(get()) }
                factory<SessionCommands> { AccountRepositoryStoreImpl(get()) }
                factory<AccountGateway> { AccountGatewayImpl(get(), get()) }
                factory<AuthService> { AuthServiceImpl(get(), get()) }
                factory<ConnectionApi> { ConnectionApiImpl(get()) }
                factory<LocationGateway> { LocationStorage(get()) }
                factory<ConnectionRepository> { ConnectionRepositoryImpl(get(), get()) }
                factory<AnalyticsTracker> { Events(listOf(ScreenTracker(get()))) }
                factory<VpnApi> { VpnRepositoryApiImpl(get()) }
                single<VpnManager> { VpnManagerImpl() }
                factory<VpnNotificationDispatcher> { VpnNotificationManager() }
                factory<ConnectionTimer> { ConnectionTimerImpl(get()) }
                factory<StartVpnInteractor> { StartVpnInteractorImpl(get(), get(), get(), get(), get()) }
                factory<ServiceController> { ServiceControllerImpl(get(), get(), get()) }
                factory<SendStartVpnInteractor> { SendStartVpnInteractorImpl(get()) }
                factory<StartSessionInteractor> { StartSessionInteractorImpl(get(), get(), get()) }
            })
        }
        // The user has given the VPN consent.
        ShadowVpnService.setPrepareResult(null)
        // The device: the service the app binds and starts is the stand-in, created once.
        service = Robolectric.buildService(CharonVpnService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, CharonVpnService::class.java), service.onBind(Intent())
        )
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    /** Runs the device (main looper, started services) until the condition holds. */
    private fun runUntil(what: String, condition: () -> Boolean) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // Robolectric also lists each bind as a start; a bind does not start the service.
            app.nextStartedService?.let {
                if (it.extras == null && app.boundServiceConnections.size > binds) binds++ else service.onStartCommand(it, 0, 1)
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(what, condition())
    }

    @Test
    fun connectReachesConnectedWithTimerAndNotificationThenDisconnects() {
        runBlocking { KoinHolder.repository().refreshLocations() }
        val viewModel = VpnViewModel()
        val states = mutableListOf<VpnStatus>()
        viewModel.statusLiveData.observeForever { states.add(it) }

        assertTrue(viewModel.startOrStopVpn())
        runUntil("connected: $states") { viewModel.statusLiveData.value == VpnStatus.CONNECTED }
        assertTrue(backend.log.toString(), backend.called("POST /launch/connect/"))
        assertEquals("de1.vpn.local", TunnelRepository.getActiveConfig()!!.domain)
        val notifications = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals("Connected", shadowOf(notifications).allNotifications.single().extras.getString("android.text"))

        viewModel.startCounterVpnConnect()
        runUntil("timer counts") { viewModel.durationText.value != null }
        assertNotEquals("00:00:00", viewModel.durationText.value)

        assertTrue(!viewModel.startOrStopVpn())
        runUntil("disconnected: $states") { viewModel.statusLiveData.value == VpnStatus.DISCONNECTED }
        runUntil("disconnect reported") { backend.called("POST /launch/disconnect/") }
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }

    private object KoinHolder : org.koin.core.component.KoinComponent {
        fun repository(): ConnectionRepository = getKoin().get()
    }
}
