/*
 * Tests the promo interstitial activity. It checks that the three pulsing circles have grown after
 * some looper time, that "get now" shows a fragment whose WebView loads the link from resources,
 * and that close leads to the main screen. A second test sets the next screen in the Koin-provided
 * ScreenFlow before opening the activity, which turns close into a step to the get-now page
 * instead of leaving.
 */
package unnamed

import android.view.View
import android.webkit.WebView
import com.master.unblockweb.R
import com.master.unblockweb.presentation.interstitial.GetNowInterstitialFragment
import com.master.unblockweb.presentation.interstitial.InterstitialActivity
import com.master.unblockweb.presentation.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The promo interstitial in its activity: the pulsing circles, "get now" and close. */
@RunWith(RobolectricTestRunner::class)
class InterstitialTest {
    @get:Rule
    val appRule = AppRule()
    private val backend get() = appRule.backend

    @Test
    fun circlesPulseGetNowOpensThePageAndCloseGoesToTheMainScreen() {
        val promo = open(InterstitialActivity::class.java)
        val circles = listOf(R.id.get_now_animation_view, R.id.get_now_animation_view2, R.id.get_now_animation_view3)
        // Advances the main looper by 1700 ms of clock time, so the pulse animation has moved each
        // circle's scaleY above its resting 1.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1700))
        assertTrue(circles.all { promo.findViewById<View>(it).scaleY > 1f })

        promo.tap(R.id.get_now_button)
        val page = promo.shownFragment() as GetNowInterstitialFragment
        // The WebView's shadow records the last URL it loaded. That URL must equal the
        // pay6_get_now_link string resource.
        assertEquals(promo.getString(R.string.pay6_get_now_link), shadowOf(page.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl)

        // A new activity is opened for the close check, because the first one now shows the
        // get-now fragment.
        val again = open(InterstitialActivity::class.java)
        again.tap(R.id.close_button)
        // Closing must start MainActivity and also finish the interstitial.
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(again.isFinishing)
    }

    @Test
    fun closeOpensTheGetNowPageWhenTheFlowNamesItNext() {
        // The flow's next screen is set before the activity opens, so the close handler sees
        // GET_NOW_INTERSTITIAL.
        org.koin.core.context.GlobalContext.get().get<ScreenFlow>().setNextScreen(ScreenFlow.Screen.GET_NOW_INTERSTITIAL)
        val promo = open(InterstitialActivity::class.java)
        promo.tap(R.id.close_button)
        assertTrue(promo.shownFragment() is GetNowInterstitialFragment)
        assertTrue(!promo.isFinishing)
    }
}
