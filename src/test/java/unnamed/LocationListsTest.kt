package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.BackendStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Ui5App::class)
class LocationListsTest {
    private val backend = BackendStandIn(0).start()

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    @Test
    fun freeUserTabsAndSelection() {
        startUi5Koin(RuntimeEnvironment.getApplication(), backend)
        val basic = BasicLocationViewModel()
        val loading = mutableListOf<Boolean>()
        basic.loadingState.observeForever { loading.add(it) }
        basic.loadData()
        idleUntil { loading.lastOrNull() == false }
        assertEquals(listOf(true, false), loading)
        assertTrue(backend.called("GET /location/"))

        val free = VpnLocationListViewModel()
        free.setLocationType(LocationType.FREE)
        val vip = VpnLocationListViewModel()
        vip.setLocationType(LocationType.PREMIUM)
        idleUntil { free.locations.value != null && vip.locations.value != null }
        assertTrue(free.locations.value!!.all { it.type == AccessType.FREE })
        assertTrue(vip.locations.value!!.all { it.type == AccessType.PREMIUM })
        assertEquals(5, free.locations.value!!.size + vip.locations.value!!.size)

        var unlock = 0
        val chosen = mutableListOf<Location>()
        vip.premiumUnlockEvent.observeForever { unlock++ }
        vip.selectedLocation.observeForever { chosen.add(it) }
        vip.selectLocation(vip.locations.value!![0], LocationType.PREMIUM)
        idleUntil { unlock == 1 }
        assertEquals(0, chosen.size)

        free.selectedLocation.observeForever { chosen.add(it) }
        free.selectLocation(free.locations.value!![0], LocationType.FREE)
        idleUntil { chosen.size == 1 }
        assertEquals(free.locations.value!![0], chosen[0])
    }

    @Test
    fun premiumUserListsAll() = runBlocking {
        startUi5Koin(RuntimeEnvironment.getApplication(), backend)
        assertNull(LocationStorage(RuntimeEnvironment.getApplication()).getLocations(LocationType.ALL))
        val premium = PremiumLocationViewModel()
        val loading = mutableListOf<Boolean>()
        premium.getLoading().observeForever { loading.add(it) }
        idleUntil { loading.lastOrNull() == false }
        premium.cancelLoadingAnimation()
        idleUntil { premium.getLocations().value != null }
        assertEquals(5, premium.getLocations().value!!.size)
    }
}
