/*
 * Tests the intro that the splash opens on a first launch. It covers the two-page pager, the
 * rating request that follows the backend's review flag, and where the last page leads for free
 * and premium accounts. launchAndSettle runs the start-up and returns the class name of the screen
 * the splash chose. The intro is then opened on its own, and nextStarted reads the intents it
 * fires, in order.
 */
package unnamed

import android.content.Intent
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.master.unblockweb.R
import com.master.unblockweb.presentation.intro.IntroActivity
import com.master.unblockweb.presentation.main.MainActivity
import com.master.unblockweb.presentation.premium.threeplans.TreePlansPremiumActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import standin.BackendStandIn

/** The intro as the splash opens it on a first launch, with the app's own graph. */
@RunWith(RobolectricTestRunner::class)
class IntroTest {
    @get:Rule
    val appRule = AppRule()
    private val backend get() = appRule.backend

    @Test
    fun twoPagesAskForARatingWhenTheCloakingFlagSaysSoThenTheFreeUserGetsThePaywall() {
        // The backend is set to answer that the review should be shown.
        backend.reviewShow = true
        assertEquals(IntroActivity::class.java.name, launchAndSettle())
        // The start-up keeps the cloaking API's answer.
        val remember = GlobalContext.get().get<RememberStore>(named("remember"))
        // The start-up stores that answer under "review_shown" in the Koin store qualified as
        // "remember". The flow's first value is read on each looper pass.
        assertSoon { runBlocking { remember.getBoolean("review_shown").first() } == true }
        val intro = open(IntroActivity::class.java)
        val pager = intro.findViewById<ViewPager>(R.id.view_pager)
        assertEquals(2, pager.adapter!!.count)
        assertEquals(intro.getString(R.string.premium_tutorial_title_one), intro.findViewById<TextView>(R.id.title).text)

        // The first next tap moves the pager to page 1 and also fires the rating intent.
        intro.tap(R.id.next_button)
        assertEquals(1, pager.currentItem)
        val rate = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, rate.action)
        // The rating intent is ACTION_VIEW on a market URI built from the package name.
        assertEquals("market://details?id=" + intro.packageName, rate.dataString)

        intro.tap(R.id.next_button)
        // The second next tap, on the last page, sends a free user to the three-plans premium
        // screen.
        assertEquals(TreePlansPremiumActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun thePremiumUserGoesOnToTheMainScreenWithoutARatingRequest() {
        backend.accountType = BackendStandIn.PREMIUM
        launchAndSettle()
        val intro = open(IntroActivity::class.java)
        intro.tap(R.id.next_button)
        intro.tap(R.id.next_button)
        // nextStarted returns the first intent started. If a rating intent had been fired after
        // the first tap, it would come first and this MainActivity check would fail.
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}
