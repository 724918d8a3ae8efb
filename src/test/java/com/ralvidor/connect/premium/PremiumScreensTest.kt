package com.ralvidor.connect.premium

import android.app.Activity
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.master.unblockweb.R
import com.ralvidor.connect.CApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AdManager

@RunWith(RobolectricTestRunner::class)
@Config(application = CApplication::class)
class PremiumScreensTest {

    /** Records the purchases the screens start; nothing is bought. */
    private val billing = object : AdManager() {
        val launched = mutableListOf<String>()
        override fun connect() = Unit
        override fun clearListener() = Unit
        override fun setListener(onChangeOnChangeSubscription: PurchaseListener) = Unit
        override fun launchSubscription(activity: Activity?, productId: String, subscriptionType: String, screenName: String) {
            launched += "$productId/$subscriptionType/$screenName"
        }
    }

    @After
    fun tearDown() = stopKoin()

    /** Runs what the main thread has queued, among it ButterKnife's re-enabling of clicks. */
    private fun idle() = shadowOf(android.os.Looper.getMainLooper()).idle()

    @Test
    fun tutorialPagesThenPaywallPlansTermsAndTrial() {
        val tutorial = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val pager = tutorial.findViewById<ViewPager>(R.id.viewPager)
        assertEquals(2, pager.adapter!!.count)
        assertEquals(tutorial.getString(R.string.premium_tutorial_title_one),
            tutorial.findViewById<TextView>(R.id.fragment_tutorial_title_text_view).text.toString())
        tutorial.findViewById<TextView>(R.id.activity_premium_continue_text_view).performClick()
        idle()
        assertEquals(1, pager.currentItem)
        tutorial.findViewById<TextView>(R.id.activity_premium_continue_text_view).performClick()
        idle()
        assertTrue(tutorial.isFinishing)

        if (GlobalContext.getOrNull() != null) stopKoin()
        startKoin { modules(module { single<AdManager> { billing } }) }
        val paywall = Robolectric.buildActivity(PremiumPriceActivity::class.java,
            PremiumPriceActivity.createIntent(tutorial, "launch")).setup().get()
        paywall.findViewById<android.view.View>(R.id.activity_premium_price_container_year_linear_layout).performClick()
        idle()
        paywall.findViewById<android.view.View>(R.id.activity_premium_price_container_months_linear_layout).performClick()
        idle()
        assertEquals(listOf("yearly_premium_subscription/yearly/launch", "monthly_launch_screen/monthly/launch"), billing.launched)

        paywall.findViewById<android.view.View>(R.id.activity_premium_price_service_terms).performClick()
        idle()
        val terms = shadowOf(paywall).nextStartedActivity
        assertEquals(TermsOfUseActivity::class.java.name, terms.component!!.className)
        val termsScreen = Robolectric.buildActivity(TermsOfUseActivity::class.java, terms).setup().get()
        termsScreen.findViewById<android.view.View>(R.id.activity_terms_of_use_image_view).performClick()
        idle()
        assertTrue(termsScreen.isFinishing)

        val trial = Robolectric.buildActivity(PremiumStartTrialActivity::class.java).setup().get()
        trial.findViewById<android.view.View>(R.id.activity_premium_start_trial_button_text_view).performClick()
        idle()
        assertEquals("weekly_extra_screen/weekly/extra", billing.launched[2])

        paywall.findViewById<android.view.View>(R.id.activity_premium_price_close_image_view).performClick()
        idle()
        assertTrue(paywall.isFinishing)
        assertEquals(null, shadowOf(paywall).nextStartedActivity)
    }
}
