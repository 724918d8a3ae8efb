/*
 * Starts the app as the launcher does and checks which screen the splash picks. AppRule gives each
 * test a fresh backend and graph, and launchApp returns the class name of the first screen
 * started. restart stops and restarts the graph but keeps the app's stored data. A second
 * launchApp after restart therefore behaves as a later launch rather than a first one.
 */
package unnamed

import com.master.unblockweb.UWApplication
import com.master.unblockweb.presentation.intro.IntroActivity
import com.master.unblockweb.presentation.main.MainActivity
import com.master.unblockweb.presentation.premium.threeplans.TreePlansPremiumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The app as the device starts it: UWApplication's graph, the launcher splash's start-up calls
 * against the backend stand-in and the screen it routes to.
 */
@RunWith(RobolectricTestRunner::class)
class SplashRoutingTest {

    @get:Rule
    val appRule = AppRule()
    private val backend get() = appRule.backend

    /** A new process: the graph starts again, the device's stores stay. */
    private fun restart() {
        // Koin's GlobalContext holds one started application at a time, so the graph must be
        // stopped before it is started again.
        stopKoin()
        (RuntimeEnvironment.getApplication() as UWApplication).startKoin()
    }

    @Test
    fun firstLaunchMakesTheStartUpCallsAndOpensTheIntro() {
        backend.placements = "{\"cta_install\":1,\"cta_run\":1}"
        assertEquals(IntroActivity::class.java.name, launchApp())
        // backend.called checks the request log by method and path. The failure message prints the
        // whole log.
        for (call in listOf("POST /launch/", "POST /customer/push/", "GET /location/", "GET /customer/type/",
                "POST /start/", "GET /advert/", "GET /preference/")) {
            assertTrue("$call in ${backend.log}", backend.called(call))
        }
        assertEquals(1, backend.pushTokens.size)
        assertEquals(5, LocationStorage(RuntimeEnvironment.getApplication()).getLocations(LocationType.ALL)!!.size)
    }

    @Test
    fun laterLaunchWithoutPlacementsOpensTheMainScreen() {
        // The first launch uses up the first-launch route to the intro. This test sets no
        // placements, so the later launch goes to the main screen.
        launchApp()
        restart()
        assertEquals(MainActivity::class.java.name, launchApp())
    }

    @Test
    fun laterLaunchOpensThePaywallOnlyWhenThePlacementsAskForItOnRun() {
        launchApp()
        restart()
        // All keys at 0 routes to MainActivity. cta_install and cta_run at 1 routes to the paywall
        // instead.
        backend.placements = "{\"cta_install\":0,\"cta_run\":0,\"cta_background\":0}"
        assertEquals(MainActivity::class.java.name, launchApp())
        restart()
        backend.placements = "{\"cta_install\":1,\"cta_run\":1}"
        assertEquals(TreePlansPremiumActivity::class.java.name, launchApp())
    }

    @Test
    fun everyBindingOfTheAppsGraphResolves() {
        val koin = GlobalContext.get()
        // distinct() is needed because several registry keys can point at one definition. Each
        // definition is then resolved by its primary type and qualifier, and the ones that throw
        // are kept.
        val unresolved = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
            .filter { runCatching { koin.get<Any>(it.primaryType, it.qualifier) }.isFailure }
        // The definitions are compared as strings so that a failure names every binding that did
        // not resolve.
        assertEquals(emptyList<String>(), unresolved.map { it.toString() })
    }
}
