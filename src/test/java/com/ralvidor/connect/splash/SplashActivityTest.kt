package com.ralvidor.connect.splash

import android.os.Looper
import android.view.View
import com.master.unblockweb.R
import com.ralvidor.connect.main.MainActivity
import com.ralvidor.connect.premium.PremiumActivity
import org.junit.Assert.assertEquals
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
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(appModule, dataModule, databaseModule, networkModule, repositoryModule, useCaseModule, viewModelModule, serviceModule,
                analyticsModule, debugModule, billingModule, settingsModule,
                AppModuleConfig.create("com.master.unblockweb", "1.6.5", "15", 30016, "vpnMasterUnblocker", Any::class))
        }
    }

    @Test
    fun startUpThroughTheProgramThenTheJavaMainScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var frames = 0
        // The logo's view animations move on when the screen is drawn.
        val screen = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(320, 480, android.graphics.Bitmap.Config.ARGB_8888))
        while (app.peekNextStartedActivity() == null && frames++ < 4000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            splash.window.decorView.draw(screen)
            Thread.sleep(5)
        }
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.activity_splash_loading_seek_bar).visibility)
        assertTrue(appRule.backend.log.toString(), appRule.backend.called("GET /location/"))
        val started = generateSequence { app.nextStartedActivity }.map { it.component!!.className }.toList()
        // A first launch: the Java main screen, with the premium tutorial on top.
        assertEquals(listOf(PremiumActivity::class.java.name, MainActivity::class.java.name), started)
        assertTrue(splash.isFinishing)
    }
}
