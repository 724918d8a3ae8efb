/*
 * Drives the premium paywall under Robolectric. AppRule starts the backend and the app's graph,
 * and each test calls launchAndSettle before it opens TreePlansPremiumActivity. The test then taps
 * buttons or presses back, and checks the started intents, the shown fragment and the requests in
 * backend.verifications. Purchases go through the BillingClient and PlayStore classes on the test
 * classpath, which hold owned purchases statically, so they are cleared after every test. The two
 * extra-offer tests share openExtraOffer, which turns the offer on before the paywall opens.
 */
package unnamed

import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.PlayStore
import com.android.billingclient.api.Purchase
import com.master.unblockweb.R
import com.master.unblockweb.presentation.main.MainActivity
import com.master.unblockweb.presentation.premium.extra.ExtraPremiumFragment
import com.master.unblockweb.presentation.premium.threeplans.TreePlansPremiumActivity
import com.master.unblockweb.presentation.premium.threeplans.TreePlansPremiumFragment
import com.master.unblockweb.presentation.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The paywall and the extra offer as the splash opens them, against the billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    @get:Rule
    val appRule = AppRule()
    private val backend get() = appRule.backend

    @Before
    fun setUp() {
        // With both keys at 1, SplashRoutingTest shows a later launch going to
        // TreePlansPremiumActivity. With every key at 0 it goes to MainActivity instead.
        backend.placements = "{\"cta_install\":1,\"cta_run\":1}"
    }

    @After
    fun tearDown() {
        // PlayStore keeps owned purchases in a static map. Without this reset, the tok-1 purchase
        // added below would still be owned in the next test, and every weekly flow there would end
        // ITEM_ALREADY_OWNED instead of USER_CANCELED.
        PlayStore.resetForTest()
    }

    private fun TreePlansPremiumActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun storePricesPlansThatEndUnpaidTheWebPagesAndCloseToTheMainScreen() {
        launchAndSettle()
        val paywall = open(TreePlansPremiumActivity::class.java)
        // Product details are posted to the main looper, so the price text is filled in
        // asynchronously. idleUntil polls until a dollar sign appears, or for at most 10 seconds,
        // after which the asserts below see whatever text is there.
        idleUntil { paywall.text(R.id.tv_price_weekly).contains("$") }
        // The three amounts match PlayStore's table: $4.99 weekly, $9.99 monthly and $39.99
        // yearly.
        assertEquals(paywall.getString(R.string.premium_price_one_week_trial, "$4.99"), paywall.text(R.id.tv_price_weekly))
        assertEquals(paywall.getString(R.string.premium_price_one_week_month, "$9.99"), paywall.text(R.id.tv_price_monthly))
        assertEquals(paywall.getString(R.string.premium_price_one_week_year, "$39.99"), paywall.text(R.id.tv_price_yearly))

        // With nothing owned, every purchase flow ends USER_CANCELED. Each tap therefore leaves
        // the plans fragment in place and sends nothing for verification.
        for (plan in listOf(R.id.btn_try_for_week, R.id.btn_one_month, R.id.btn_one_year, R.id.btn_try_for_free)) paywall.tap(plan)
        assertTrue(paywall.shownFragment() is TreePlansPremiumFragment)
        assertEquals(0, backend.verifications.size)

        paywall.tap(R.id.btn_privacy_policy)
        val privacy = open(WebViewActivity::class.java, nextStarted())
        // The privacy link opens inside the app's own WebView, while terms of use is only checked
        // through the "url" extra of the started intent.
        assertEquals(paywall.getString(R.string.privacy_policy_link), shadowOf(privacy.findViewById<WebView>(R.id.web_view_page)).lastLoadedUrl)
        paywall.tap(R.id.btn_terms_of_use)
        assertEquals(paywall.getString(R.string.terms_of_use_link), nextStarted()!!.getStringExtra("url"))

        // The extra offer is not enabled in this test, so back goes straight to MainActivity.
        // Compare openExtraOffer.
        paywall.onBackPressedDispatcher.onBackPressed()
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun aPurchaseInTheStoreIsVerifiedWhileTheLoadingDialogShowsAndStaysFree() {
        launchAndSettle()
        val paywall = open(TreePlansPremiumActivity::class.java)
        val fragment = paywall.shownFragment() as TreePlansPremiumFragment
        // This purchase names weekly_launch_screen with acknowledged false. PlayStore.owns then
        // returns true for that product, so the weekly button's flow reports ITEM_ALREADY_OWNED
        // rather than USER_CANCELED.
        PlayStore.addPurchaseForTest(Purchase(
            "{\"orderId\":\"GPA.1\",\"productId\":\"weekly_launch_screen\",\"purchaseToken\":\"tok-1\",\"acknowledged\":false}", "sig"))
        val loading = mutableListOf<Boolean>()
        // observeForever needs no lifecycle owner and records every value in order. [true, false]
        // therefore means the loading state was raised once and dropped once.
        fragment.billingViewModel.getLoadingState().observeForever { loading.add(it) }
        // The store says the plan is owned; the app syncs the purchase and has it verified.
        paywall.findViewById<android.view.View>(R.id.btn_try_for_week).performClick()
        // Unlike idleUntil, this loop idles without sleeping. It ends when loading has gone false
        // and a verification naming tok-1 has arrived, or after 10 seconds.
        val end = System.currentTimeMillis() + 10_000
        while (!(loading.lastOrNull() == false && backend.verifications.any { it.contains("tok-1") }) && System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        assertEquals(listOf(true, false), loading)
        assertNotNull(fragment.loadingDialog)
        // The verification request must carry the purchase's productId as well as its token.
        assertTrue(backend.verifications.first { it.contains("tok-1") }.contains("\"productId\":\"weekly_launch_screen\""))
        assertNull(fragment.billingViewModel.tokenLiveData.value)
        // getSubscriptionState is read under runBlocking. The verified purchase still leaves the
        // account FREE.
        assertEquals(AccountType.FREE, kotlinx.coroutines.runBlocking {
            AccountRepositoryStoreImpl(RuntimeEnvironment.getApplication()).getSubscriptionState().toAccountType() })
    }

    /** The paywall with the extra offer enabled, after back has brought the offer up. */
    private fun openExtraOffer(): TreePlansPremiumActivity {
        launchAndSettle()
        // Enabling the offer before the paywall opens makes back bring up ExtraPremiumFragment
        // instead of starting MainActivity.
        PreferenceAdsConfig(RuntimeEnvironment.getApplication()).enableShowExtraPremium()
        val paywall = open(TreePlansPremiumActivity::class.java)
        paywall.onBackPressedDispatcher.onBackPressed()
        assertSoon { paywall.shownFragment() is ExtraPremiumFragment }
        return paywall
    }

    @Test
    fun theExtraOfferFollowsWhenTheSettingsSayItsPriceBuysAndCloseGoesToTheMainScreen() {
        val paywall = openExtraOffer()
        val extra = paywall.shownFragment() as ExtraPremiumFragment
        // single() throws unless the offer list holds exactly one row.
        val plan = extra.requireView().findViewById<RecyclerView>(R.id.rv_extra_tree).rows().single()
        // $4.99 is the weekly_launch_screen row in PlayStore's table. The weekly_extra_screen row
        // is $2.99.
        assertEquals(paywall.getString(R.string.pay6_extra_price, "$4.99"), plan.findViewById<TextView>(R.id.tv_extra_price).text)
        plan.findViewById<android.view.View>(R.id.btn_extra_purchase).performClick()
        // A condition that is already true skips the loop, so this only drains the main looper
        // once, letting the cancelled flow's result arrive.
        idleUntil { true }
        // After the cancelled purchase, the AppScreen from the graph still reports the extra offer
        // as the current screen.
        assertEquals(AppScreen.ScreenName.EXTRA_PREMIUM, org.koin.core.context.GlobalContext.get().get<AppScreen>().current())
        assertEquals(0, backend.verifications.size)
        paywall.tap(R.id.btn_close)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun theScreensBackHandlingLeavesWithThem() {
        val paywall = openExtraOffer()
        // The plans and the extra offer leave; the activity stays, and back is its own again.
        paywall.supportFragmentManager.beginTransaction().remove(paywall.supportFragmentManager.fragments.single()).commitNow()
        paywall.onBackPressedDispatcher.onBackPressed()
        // With no fragment callback left, the dispatcher falls back to the activity's own back
        // handling, which finishes it.
        assertTrue(paywall.isFinishing)
    }
}
