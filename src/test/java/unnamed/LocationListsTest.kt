/*
 * Tests the location lists opened from the main screen against the backend's five locations, for
 * free and premium accounts. A free account gets a two-page pager, VIP then Free. A free row is
 * selected and stored, while a VIP row opens the premium list instead. A premium account gets a
 * single list of all five locations. The stored choice is read back through a new LocationStorage
 * after each pick.
 */
package unnamed

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.master.unblockweb.R
import com.master.unblockweb.presentation.location.basic.BasicLocationFragment
import com.master.unblockweb.presentation.location.premium.PremiumLocationFragment
import com.master.unblockweb.presentation.main.MainActivity
import com.master.unblockweb.presentation.main.MainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendStandIn

/** The location lists as the main screen opens them, on the stand-in's five locations. */
@RunWith(RobolectricTestRunner::class)
class LocationListsTest {
    @get:Rule
    val appRule = AppRule()
    private val backend get() = appRule.backend

    /**
     * Rows are matched by their name_text view. This overload hides the shared tapRow inside this
     * class.
     */
    private fun RecyclerView.tapRow(name: String) = tapRow(R.id.name_text, name)

    /**
     * Null when no location has been stored yet.
     */
    private fun stored() = LocationStorage(RuntimeEnvironment.getApplication()).getSelectedLocation()?.name

    @Test
    fun freeUserPicksAFreeLocationAndAVipOneLeadsToThePremiumList() {
        launchAndSettle()
        val main = open(MainActivity::class.java)
        main.tap(R.id.current_location_layout)
        val basic = main.shownFragment() as BasicLocationFragment
        val pager = basic.requireView().findViewById<ViewPager>(R.id.pager)
        idleUntil { pager.adapter != null }
        assertEquals(listOf("VIP", "Free"), (0..1).map { pager.adapter!!.getPageTitle(it).toString() })
        // Both pager pages must have a bound list before they are read. Their adapters are set
        // asynchronously.
        idleUntil { basic.childFragmentManager.fragments.all { it.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter != null } }
        // The destructuring relies on the child fragment order: index 0 is the VIP page and index
        // 1 is the Free page.
        val (vip, free) = basic.childFragmentManager.fragments.map { it.requireView().findViewById<RecyclerView>(R.id.recycler_view) }
        assertEquals(2, vip.adapter!!.itemCount)
        // The 2 VIP rows plus the 3 free rows make up the five locations.
        assertEquals(3, free.adapter!!.itemCount)

        // "Try VIP": the yearly purchase, which the store ends unpaid.
        main.tap(R.id.ll_premium)
        assertTrue(main.shownFragment() is BasicLocationFragment)
        assertEquals(AppScreen.ScreenName.LOCATION, org.koin.core.context.GlobalContext.get().get<AppScreen>().current())
        // No purchase was verified with the backend.
        assertEquals(0, backend.verifications.size)

        free.tapRow("Netherlands")
        // Picking a free row returns to MainFragment and stores the choice.
        assertSoon { main.shownFragment() is MainFragment && stored() == "Netherlands" }
        assertEquals("Netherlands", main.findViewById<TextView>(R.id.current_server).text)

        main.tap(R.id.current_location_layout)
        val again = main.shownFragment() as BasicLocationFragment
        // On the second opening only the VIP page, index 0, has to be ready before its row is
        // tapped.
        idleUntil { again.childFragmentManager.fragments.size == 2 && again.childFragmentManager.fragments[0].view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter != null }
        again.childFragmentManager.fragments[0].requireView().findViewById<RecyclerView>(R.id.recycler_view).tapRow("United States")
        assertSoon { main.shownFragment() is PremiumLocationFragment }
        // A VIP row tapped by a free account opens the premium list and leaves the stored choice
        // unchanged.
        assertEquals("Netherlands", stored())
    }

    @Test
    fun premiumUserPicksFromTheOneListOfAll() {
        backend.accountType = BackendStandIn.PREMIUM
        launchAndSettle()
        val main = open(MainActivity::class.java)
        main.tap(R.id.current_location_layout)
        // For a premium account the location screen is PremiumLocationFragment, not the two-page
        // pager.
        val premium = main.shownFragment() as PremiumLocationFragment
        val list = premium.requireView().findViewById<RecyclerView>(R.id.location_list)
        idleUntil { list.adapter != null }
        // All five locations are in the single list.
        assertEquals(5, list.adapter!!.itemCount)
        list.tapRow("United States")
        assertSoon { main.shownFragment() is MainFragment && stored() == "United States" }
        assertEquals("United States", main.findViewById<TextView>(R.id.current_server).text)
    }

    @Test
    fun thePremiumListFetchesTheLocationsWhenNoneAreStoredYet() {
        // The view model is built directly, with no launch and no stored locations. It is expected
        // to fetch all five on its own.
        val premium = PremiumLocationViewModel()
        assertSoon { premium.getLocations().value?.size == 5 }
    }
}
