/*
 * Tests the main screen after the app's start-up. It covers connect and disconnect through to the
 * VPN service, reconnect on a new location, the drawer entries, the offline and new-version
 * dialogs, and the banner for each account type. It also includes direct checks of the parts the
 * screen relies on: VpnStatus parcelling, IkeClient config fallback, InteractorDispatcher, the
 * VpnViewModel timer and RestApiDispatcher cancellation. openMain starts the app, opens
 * MainActivity and waits until the connect button has a listener. Tests that drive the VPN call
 * consentAndService first, because runUntil goes through the VpnDevice that it creates.
 */
package unnamed

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.master.unblockweb.R
import com.master.unblockweb.presentation.main.MainActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import standin.BackendStandIn
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.master.unblockweb.presentation.main.MainFragment
import com.master.unblockweb.presentation.languages.LanguagesFragment
import com.master.unblockweb.presentation.premium.threeplans.TreePlansPremiumActivity

/**
 * The main screen as the splash opens it after the app's first start, on the app's own graph and
 * the stand-ins: connect and disconnect down to the VPN service stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @get:Rule
    val appRule = AppRule()
    private val backend get() = appRule.backend
    /**
     * Set only by consentAndService. runUntil dereferences it, so a test that calls runUntil
     * without consentAndService fails with an uninitialized-property error.
     */
    private lateinit var device: VpnDevice

    private fun openMain(): MainActivity {
        // Unlike launchAndSettle, this neither advances the splash clock nor clears started
        // activities.
        launchApp()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The connect button listens once the screen knows the account type.
        idleUntil { main.findViewById<View>(R.id.btn_connect).hasOnClickListeners() }
        return main
    }

    /** The user has given the VPN consent; the service the app binds is the stand-in. */
    private fun consentAndService() {
        // A null prepare result means VpnService.prepare reports that consent is already given, so
        // no consent dialog is started.
        ShadowVpnService.setPrepareResult(null)
        device = VpnDevice()
    }

    /**
     * The label is a string template evaluated when runUntil is called. For example, "connected:
     * ${state.text}" shows the label text from before the wait.
     */
    private fun runUntil(what: String, condition: () -> Boolean) = device.runUntil(what, condition)

    @Test
    fun connectReachesConnectedWithTimerAndNotificationThenDisconnects() {
        val app = RuntimeEnvironment.getApplication()
        consentAndService()
        val main = openMain()
        val state = main.findViewById<TextView>(R.id.connection_state)
        // The state label shows the disconnect string while not connected and the connect string
        // once connected, as the checks below expect.
        assertEquals(main.getString(R.string.disconnect), state.text.toString())

        main.findViewById<View>(R.id.btn_connect).performClick()
        runUntil("connected: ${state.text}") { state.text.toString() == main.getString(R.string.connect) }
        // The backend's request log becomes the failure message if no connect call was made.
        assertTrue(backend.log.toString(), backend.called("POST /launch/connect/"))
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails if there are zero notifications or more than one. Exactly one, with text
        // "Connected", is expected.
        assertEquals("Connected", shadowOf(notifications).allNotifications.single().extras.getString("android.text"))
        val timer = main.findViewById<TextView>(R.id.fragment_home_timer_connect_text_view)
        // Once counting, the timer text no longer equals default_timer_connect.
        runUntil("timer counts: ${timer.text}") { timer.text.toString() != main.getString(R.string.default_timer_connect) }

        main.findViewById<View>(R.id.btn_connect).performClick()
        runUntil("disconnected: ${state.text}") { state.text.toString() == main.getString(R.string.disconnect) }
        // The disconnect report to the backend gets its own wait, since it may arrive after the
        // label changes.
        runUntil("disconnect reported") { backend.called("POST /launch/disconnect/") }
        // Disconnecting also removes the notification.
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
    }

    /** Opens the location screen from the main screen and taps the free location of that name. */
    private fun pickFreeLocation(main: MainActivity, name: String) {
        main.tap(R.id.current_location_layout)
        val basic = main.shownFragment() as com.master.unblockweb.presentation.location.basic.BasicLocationFragment
        // Index 1 is the Free page. Both pager fragments must exist and the Free page's list must
        // be bound before a row is tapped.
        idleUntil { basic.childFragmentManager.fragments.size == 2 && basic.childFragmentManager.fragments[1].view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter != null }
        basic.childFragmentManager.fragments[1].requireView().findViewById<RecyclerView>(R.id.recycler_view).tapRow(R.id.name_text, name)
    }

    @Test
    fun pickingAnotherLocationWhileConnectedReconnectsThere() {
        consentAndService()
        val main = openMain()
        val state = main.findViewById<TextView>(R.id.connection_state)
        main.findViewById<View>(R.id.btn_connect).performClick()
        runUntil("connected: ${state.text}") { state.text.toString() == main.getString(R.string.connect) }
        // The first connect uses the config whose domain is de1.vpn.local.
        assertEquals("de1.vpn.local", TunnelRepository.getActiveConfig()!!.domain)

        pickFreeLocation(main, "Netherlands")
        // Picking Netherlands while connected is expected to switch the active config to
        // nl1.vpn.local without a manual reconnect.
        runUntil("reconnected: ${TunnelRepository.getActiveConfig()?.domain}") { TunnelRepository.getActiveConfig()?.domain == "nl1.vpn.local" }
        runUntil("shown connected") { main.findViewById<TextView>(R.id.connection_state).text.toString() == main.getString(R.string.connect) }
        assertEquals("Netherlands", main.findViewById<TextView>(R.id.current_server).text.toString())
    }

    /**
     * single() assumes the activity holds only its navigation host. MainFragment is then looked up
     * among that host's children.
     */
    private fun mainFragment(main: MainActivity): Fragment =
        main.supportFragmentManager.fragments.single().childFragmentManager.fragments.first { it is MainFragment }

    /** The drawer's entries as its list binds them, and the holders. */
    private fun drawer(main: MainActivity): List<ServerAdapter.Holder> {
        val list = main.findViewById<RecyclerView>(R.id.list_servers)
        val adapter = list.adapter as ServerAdapter
        // Creates and binds a fresh holder for every position, with view type 0 and no layout, so
        // every entry is available whatever the screen height.
        return (0 until adapter.itemCount).map { adapter.onCreateViewHolder(list, 0).also { h -> adapter.onBindViewHolder(h, it) } }
    }

    /** The device has a chooser for the share and feedback entries. */
    private fun deviceHasAChooser(main: MainActivity) =
        shadowOf(main.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER),
                android.content.pm.ResolveInfo().apply { activityInfo = android.content.pm.ActivityInfo().apply { packageName = "android"; name = "Chooser" } })

    @Test
    fun afterComingBackFromLanguagesAndALocationEachDrawerEntryActsOnce() {
        val main = openMain()
        deviceHasAChooser(main)
        // Entry 1 opens languages. The test comes back from it and from a location pick before
        // checking that later entries fire only once.
        drawer(main)[1].itemView.performClick()
        idleUntil { main.shownFragment() is LanguagesFragment }
        main.onBackPressedDispatcher.onBackPressed()
        idleUntil { main.shownFragment() is MainFragment }
        pickFreeLocation(main, "Netherlands")
        assertSoon { main.shownFragment() is MainFragment }
        val device = shadowOf(RuntimeEnvironment.getApplication())
        // Entries 2 and 3 are share and feedback, as the drawer order checked further down shows.
        for (entry in listOf(2, 3)) {
            drawer(main)[entry].itemView.performClick()
            val choosers = mutableListOf<Intent>()
            // filterTo appends to choosers and returns that same list, so the second drain()
            // returns every chooser seen so far. For example, one chooser from the first drain
            // plus a late duplicate would give size 2.
            val drain = { generateSequence { device.nextStartedActivity }.filterTo(choosers) { it.action == Intent.ACTION_CHOOSER } }
            idleUntil { drain().isNotEmpty() }
            // One more second of looper time gives a duplicate launch the chance to appear before
            // the count is checked.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            assertEquals(1, drain().size)
        }
        // Entry 5 is restore. It is expected to send one purchase verification and then end
        // loading.
        drawer(main)[5].itemView.performClick()
        val billing = androidx.lifecycle.ViewModelProvider(main).get(PlayStoreBillingViewModel::class.java)
        assertSoon { backend.verifications.size == 1 && billing.getLoadingState().value == false }
        assertEquals(1, backend.verifications.size)
    }

    @Test
    fun withoutNetworkConnectShowsTheNoInternetDialog() {
        val main = openMain()
        val connectivity = main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        main.findViewById<View>(R.id.btn_connect).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(mainFragment(main).childFragmentManager.findFragmentByTag("showNoAvailableInternetDialog"))
    }

    @Test
    fun aFreeUserHasTheBannerAndTheDrawersEntriesAPremiumUserNeither() {
        val main = openMain()
        val free = drawer(main)
        val banner = main.findViewById<android.view.ViewGroup>(R.id.adView)
        assertTrue("a free user's banner", banner.isShown && banner.childCount == 1)
        // A free account sees seven entries in this order.
        assertEquals(listOf(R.string.menu_get_premium, R.string.menu_languages, R.string.menu_share, R.string.menu_feedback,
                R.string.menu_ad_consent, R.string.menu_restore, R.string.menu_unable_connect).map { main.getString(it) }, free.map { it.title.text.toString() })
        free.first().itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TreePlansPremiumActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        deviceHasAChooser(main)
        free[2].itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).nextStartedActivity.action)
        free[1].itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.fragments.single() as androidx.navigation.fragment.NavHostFragment
        assertEquals(R.id.languagesFragment, host.navController.currentDestination!!.id)

        // Koin is stopped and restarted through the application, so the new graph is built after
        // the backend reports a premium account.
        stopKoin()
        backend.accountType = BackendStandIn.PREMIUM
        (RuntimeEnvironment.getApplication() as com.master.unblockweb.UWApplication).startKoin()
        val premium = openMain()
        // A premium account loses get premium, ad consent and restore and keeps the remaining four
        // entries.
        assertEquals(listOf(R.string.menu_languages, R.string.menu_share, R.string.menu_feedback, R.string.menu_unable_connect)
                .map { premium.getString(it) }, drawer(premium).map { it.title.text.toString() })
        val none = premium.findViewById<android.view.ViewGroup>(R.id.adView)
        // Either hidden or empty counts as having no banner.
        assertTrue("no banner for a premium user", !none.isShown || none.childCount == 0)
    }

    @Test
    fun aVpnStatusComesBackFromAParcel() {
        val parcel = android.os.Parcel.obtain()
        parcel.writeBundle(android.os.Bundle().apply { putParcelable("status", com.master.unblockweb.data.vpn.VpnStatus.CONNECTED) })
        // The read position is reset to 0, otherwise readBundle would start at the end of the
        // written data.
        parcel.setDataPosition(0)
        // The test's class loader is passed so the bundle can unparcel VpnStatus.
        val bundle = parcel.readBundle(javaClass.classLoader)!!
        assertEquals(com.master.unblockweb.data.vpn.VpnStatus.CONNECTED, bundle.getParcelable<com.master.unblockweb.data.vpn.VpnStatus>("status"))
    }

    @Test
    fun aServerThatCannotBeReachedGivesWayToTheNextConfig() {
        consentAndService()
        val client = IkeClient()
        // Two configs are given. The first cannot be reached and the second has domain
        // de1.vpn.local, so a successful connection proves the client moved on to the next config.
        runBlocking { client.connect(IkeVpnConfig(listOf(IkeConfig("", "vpn", "vpn", true), IkeConfig("de1.vpn.local", "vpn", "vpn", true)))) }
        runUntil("the second config tried: ${TunnelRepository.getActiveConfig()}") { client.getStatus() == com.master.unblockweb.data.vpn.VpnStatus.CONNECTED }
        assertEquals("de1.vpn.local", TunnelRepository.getActiveConfig()!!.domain)
    }

    @Test
    fun aVpnTaskSubmittedWhileThePreviousOneRunsRunsToo() {
        // The gate keeps every run suspended after it is counted, until the gate is completed.
        val gate = CompletableDeferred<Unit>()
        val runs = java.util.concurrent.atomic.AtomicInteger()
        val start = object : StartVpnInteractor() {
            override suspend fun run(params: DefaultOptions): UseCaseResult<DefaultResult> {
                runs.incrementAndGet()
                gate.await()
                return success(DefaultResult())
            }
        }
        InteractorDispatcher.submitTask(InteractorBinding.StateBinding(start, null, null))
        idleUntil { runs.get() == 1 }
        // The second task is submitted while the first run is still waiting on the gate.
        InteractorDispatcher.submitTask(InteractorBinding.StateBinding(start, null, null))
        gate.complete(Unit)
        // Both runs must be counted. The first run alone would stop the counter at 1.
        idleUntil { runs.get() == 2 }
        assertEquals(2, runs.get())
    }

    @Test
    fun theTimerStopsAfterASecondStartAndWithItsClearedModel() {
        val store = androidx.lifecycle.ViewModelStore()
        // Built through a ViewModelProvider, so store.clear() calls the model's onCleared.
        val cleared = androidx.lifecycle.ViewModelProvider(store, androidx.lifecycle.ViewModelProvider.NewInstanceFactory()).get(VpnViewModel::class.java)
        cleared.startCounterVpnConnect()
        store.clear()
        val twice = VpnViewModel()
        // Starting twice and then stopping must leave no counter running.
        twice.startCounterVpnConnect()
        twice.startCounterVpnConnect()
        twice.stopCounter()
        // Real time passes on purpose so any timer left running would post an update, and the
        // looper is then run to deliver it.
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(cleared.durationText.value)
        assertNull(twice.durationText.value)
    }

    @Test
    fun aCallerCancelledDuringABackendRequestStopsThere() = runBlocking<Unit> {
        val requesting = CompletableDeferred<Unit>()
        var afterRequest = false
        val caller = launch(Dispatchers.IO) {
            // The request has not been answered when the caller is cancelled.
            RestApiDispatcher().request<String> { requesting.complete(Unit); awaitCancellation() }
            afterRequest = true
        }
        requesting.await()
        caller.cancelAndJoin()
        // Cancellation during the request must end the caller there, so the assignment after the
        // request never runs.
        assertFalse(afterRequest)
    }

    @Test
    fun aNewerBuildOnTheBackendShowsTheNewVersionDialog() {
        // The backend reports a higher version code than the installed build.
        backend.versionCode = 30017
        val main = openMain()
        idleUntil { mainFragment(main).childFragmentManager.findFragmentByTag("showNewVersionAppDialog") != null }
        val dialog = mainFragment(main).childFragmentManager.findFragmentByTag("showNewVersionAppDialog") as DialogMessageFragment
        // The dialog's positive and negative labels come from the two new-version string
        // resources.
        assertEquals(main.getString(R.string.dialog_new_version_update), dialog.requireView().findViewById<TextView>(R.id.positive_text_view).text)
        assertEquals(main.getString(R.string.dialog_new_version_close), dialog.requireView().findViewById<TextView>(R.id.negative_text_view).text)
    }
}
