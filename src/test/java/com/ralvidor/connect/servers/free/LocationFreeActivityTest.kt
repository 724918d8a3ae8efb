/*
 * Exercises the two-tab location screen on locations served by a backend started for each test by
 * startBackend. The test refreshes the repository from Koin's graph before building the activity.
 * It then uses list to lay out each tab's RecyclerView and clickRow to tap a row's card. A VIP row
 * must open PremiumDialog sharing the activity's billingHelper and leave no location selected,
 * while a free row must become the current location and close the screen.
 */
package com.ralvidor.connect.servers.free

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.master.unblockweb.R
import com.ralvidor.connect.dialogs.PremiumDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AccessType
import unnamed.ConnectionRepository
import unnamed.startBackend

@RunWith(RobolectricTestRunner::class)
class LocationFreeActivityTest {
    /**
     * Started as the test instance is built, before the test body, and stopped in stop after each
     * test.
     */
    private val backend = startBackend()

    @After
    fun stop() {
        // Both the backend and the Koin graph are shut down after each test so the next one starts
        // fresh.
        backend.stop()
        stopKoin()
    }

    private fun list(fragment: LocationListFragment): RecyclerView {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.fragment_location_list_recycler_view)
        // Measured and laid out on every call so rows for the fragment's current data exist before
        // they are read or clicked.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /**
     * The !! throws if no holder exists at that position, so only rows that list has laid out can
     * be clicked.
     */
    private fun clickRow(list: RecyclerView, position: Int) =
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.card).performClick()

    @Test
    fun tabsListTheBackendsLocationsAFreeOneIsSelectedAVipOneAsksForPremium() {
        val connections = GlobalContext.get().get<ConnectionRepository>()
        // Refreshed before the activity is built so both tabs are filled from the backend's
        // locations.
        runBlocking { connections.refreshLocations() }

        val activity = Robolectric.buildActivity(LocationFreeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val tabs = activity.findViewById<TabLayout>(R.id.activity_location_tab_layout)
        assertEquals(activity.getString(R.string.vip_servers), tabs.getTabAt(0)!!.text)
        assertEquals(activity.getString(R.string.free), tabs.getTabAt(1)!!.text)
        // The destructuring takes the fragments in the manager's order, expected to be VIP first
        // and free second, as the tabs are.
        val (vip, free) = activity.supportFragmentManager.fragments.filterIsInstance<LocationListFragment>()
        assertEquals(2, list(vip).adapter!!.itemCount)   // us, gb
        assertEquals(3, list(free).adapter!!.itemCount)  // de, nl, fr

        clickRow(list(vip), 0)
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is looked up in the VIP fragment's child manager under its class name.
        val dialog = vip.childFragmentManager.findFragmentByTag(PremiumDialog::class.java.name) as PremiumDialog?
        assertNotNull(dialog)
        assertSame(activity.billingHelper, dialog!!.billingHelper)
        // The VIP tap must not select anything, so there is still no current location.
        assertNull(connections.currentLocation())
        assertFalse(activity.isFinishing)

        // The first free row is the de location, which must become current and finish the screen.
        clickRow(list(free), 0)
        val selected = connections.currentLocation()!!
        assertEquals(AccessType.FREE, selected.type)
        assertEquals("de", selected.flag)
        assertTrue(activity.isFinishing)
    }
}
