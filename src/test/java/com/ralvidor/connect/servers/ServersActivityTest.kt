/*
 * Covers the server list screen on a Koin graph built inside the test, and SubServersAdapter on
 * its own. The first test saves two locations to LocationStorage and wraps it in
 * ConnectionRepositoryImpl with an API that throws, so the screen can list only the stored
 * locations. Tapping one must make it the repository's current location and finish the screen. The
 * second test lays out the adapter for one group and checks that a tap on any row sends the whole
 * group's server list.
 */
package com.ralvidor.connect.servers

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AccessType
import unnamed.ApiResult
import unnamed.ConnectionApi
import unnamed.ConnectionRepository
import unnamed.ConnectionRepositoryImpl
import unnamed.Location
import unnamed.LocationGateway
import unnamed.LocationStorage
import unnamed.Server
import unnamed.ServerGroup

@RunWith(RobolectricTestRunner::class)
@Config(application = CApplication::class)
class ServersActivityTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun listsTheProgramsLocationsAndSelectingOneMakesItTheHomeScreensServer() {
        val storage = LocationStorage(RuntimeEnvironment.getApplication())
        // One free and one premium location are stored before the screen is built, and the list
        // must show both.
        storage.saveLocations(listOf(
            Location("1", "de", "Frankfurt", "de-1", AccessType.FREE, 0.2f, 3, emptyList(), "de1.example"),
            Location("2", "us", "New York", "us-1", AccessType.PREMIUM, 0.9f, 3, emptyList(), "us1.example")
        ))
        val api = object : ConnectionApi {
            // Every network call throws, so the listed locations can only come from storage.
            override suspend fun getLocations(): ApiResult<List<Location>> = throw UnsupportedOperationException()
        }
        val repository = ConnectionRepositoryImpl(api, storage)
        // A running Koin context is stopped first, since startKoin throws while one is running.
        if (GlobalContext.getOrNull() != null) stopKoin()
        // The same storage instance serves as LocationGateway and backs the repository, so the
        // screen and the assertions see one set of locations.
        startKoin { modules(module { single<LocationGateway> { storage }; single<ConnectionRepository> { repository } }) }

        val activity = Robolectric.buildActivity(ServersActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.server_list)
        // Measure and layout at 1080x1920 create the row views, so view holders exist for the
        // click below.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)

        // Row 0 is Frankfurt with id 1; clicking its card selects it.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.card).performClick()

        // The selection is read back through the repository rather than from the screen.
        assertEquals("1", repository.currentLocation()!!.id)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aGroupsRowsShowItsServersAndATapSendsTheGroup() {
        val group = ServerGroup("de")
        group.servers.add(Server(Location("1", "de", "Frankfurt", "de-1", AccessType.FREE, 0.2f, 3, emptyList(), "de1.example")))
        group.servers.add(Server(Location("3", "de", "Berlin", "de-2", AccessType.FREE, 0.6f, 3, emptyList(), "de2.example")))
        val selected = mutableListOf<List<Server>>()
        // A plain Activity serves only as the context for the adapter's views.
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        // Each selection the adapter reports is collected as the list it sends.
        list.adapter = SubServersAdapter(group) { selected.add(it) }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)

        assertEquals(2, list.childCount)
        // The row shows the server's name field, de-2, rather than its city, Berlin.
        assertEquals("de-2", list.getChildAt(1).findViewById<TextView>(R.id.server_name).text.toString())
        list.getChildAt(1).findViewById<View>(R.id.card).performClick()
        // Tapping row 1 sends the group's whole servers list, not just the tapped server.
        assertEquals(listOf<List<Server>>(group.servers), selected)
    }
}
