/*
 * Runs SplashActivity on the full Koin graph started in setUp, while AppRule provides the backend
 * whose log is checked. The flag helper reads the splash's private booleans by reflection, so the
 * tests can wait on loadingDone and check premiumNeeded. The first test pumps frames until loading
 * ends. The second pauses Choreographer and waits until the loading bar is in its pulse. It then
 * destroys the screen and completes loading by hand, showing that nothing is started afterwards.
 */
package com.ralvidor.connect.splash

import android.os.Looper
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.ralvidor.connect.CApplication
import unnamed.*
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * The Java splash on the app's graph and the backend stand-in. Its own sandbox (native graphics),
 * as the first test there: in the shared one the splash's animators stop getting frames after
 * other tests have run; the Application is the Java one with the graph UWApplication starts.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CApplication::class)
class SplashActivityTest {

    @get:Rule
    val appRule = AppRule()

    @Before
    fun setUp() {
        // The graph is started in @Before, which runs after AppRule's setup, and uses the
        // application context for the modules.
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            // The module list is the app's full set, so the splash runs against the program's real
            // repositories.
            modules(appModule, dataModule, databaseModule, networkModule, repositoryModule, useCaseModule, viewModelModule, serviceModule,
                analyticsModule, debugModule, billingModule, settingsModule,
                AppModuleConfig.create("com.master.unblockweb", "1.6.5", "15", 30016, "vpnMasterUnblocker", Any::class))
        }
    }

    /**
     * Reads a private Boolean field by name; getDeclaredField throws NoSuchFieldException if no
     * field has that name.
     */
    private fun SplashActivity.flag(name: String): Boolean =
        SplashActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.getBoolean(this)

    /**
     * The start-up runs through the program and tells the splash where to go: on a first launch
     * the premium tutorial comes on top of the main screen. (The screen leaves once its loading
     * bar's pulse reaches a full range, which depends on frame timing.)
     */
    @Test
    fun startUpThroughTheProgramTellsTheSplashToOpenTheTutorialOverTheMainScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var frames = 0
        // The loop ends when loading is done or after 4000 steps, 64 s of looper clock, so a
        // stalled splash fails the asserts instead of hanging.
        while (!splash.flag("loadingDone") && frames++ < 4000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(5)
        }
        // The location request must have been made during start-up; the backend log serves as the
        // failure message.
        assertTrue(appRule.backend.log.toString(), appRule.backend.called("GET /location/"))
        assertTrue(splash.flag("loadingDone"))
        assertTrue(splash.flag("premiumNeeded"))
    }

    /** The splash is left while its loading pulse runs: it opens nothing afterwards. */
    @Test
    fun aSplashLeftDuringItsLoadingPulseOpensNoScreenLater() {
        // Frames come as the test moves the clock; not resumed, so the test says when loading is done.
        ShadowChoreographer.setPaused(true)
        // The controller stops at visible without resume, and the paused Choreographer delivers
        // frames only as the clock is moved.
        val controller = Robolectric.buildActivity(SplashActivity::class.java).create().start().postCreate(null).visible()
        val splash = controller.get()
        // The loading bar is read directly so the test can tell the pulse from the sweep.
        val bar = splash.sbLoading
        var frames = 0
        // The pulse moves one end of the full range, the sweep both ends from the centre.
        while (!(bar.selectedMinValue.toInt() == 0 && bar.selectedMaxValue.toInt() < 90) && frames++ < 400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        // Fewer than 400 frames means the pulse was reached and the loop did not merely run out.
        assertTrue(frames < 400)

        // The screen is stopped and destroyed before loading is reported complete.
        controller.stop().destroy()
        // Called by hand on the destroyed activity, as if loading ended after the screen was left.
        splash.onLoadingComplete()
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        // Even after 100 more frames, the destroyed splash must have started no activity.
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
