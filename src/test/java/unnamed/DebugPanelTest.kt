package unnamed

import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.BackendStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Ui5App::class)
class DebugPanelTest {
    private val backend = BackendStandIn(0).start()

    @After
    fun stop() {
        backend.stop()
        stopKoin()
    }

    @Test
    fun serverConfigsAndUserTypeAreStored() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        startUi5Koin(app, backend)
        loadKoinModules(module {
            single<PreferenceStore>(named("debug")) { PreferenceStoreImpl().createPreferenceStore(app, "debug_prefs", false) }
            factory<DebugSettings> { DebugSettingsImpl(get<PreferenceStore>(named("debug"))) }
            factory<PreferencesStore> { PreferencesStoreImpl(get()) }
        })
        LocationsRefresher(GlobalContext.get().get()).execute(DefaultOptions()).await()
        val configs = DebugServerConfigViewModel(GlobalContext.get().get(), GlobalContext.get().get())
        val servers = configs.servers.first()
        assertEquals(5, servers.size)
        assertEquals(false, configs.checkedState.first())

        configs.selectServer(servers[2])
        configs.updateChecked(true)
        idleUntil { runBlocking { configs.selectedServer.first() != null && configs.checkedState.first() } }
        assertEquals(listOf(servers[2].name), configs.selectedServer.first()!!.countries)

        val userType = UserTypeDebugViewModel(GlobalContext.get().get())
        userType.setUserType(AccountType.PREMIUM.value())
        idleUntil { runBlocking { userType.selectedType().first() == 2 } }
        assertEquals(AccountType.PREMIUM.value(), userType.selectedType().first())

        // Kept on disk, in the debug settings file.
        val file = File(app.filesDir, "datastore/debug_prefs.preferences_pb")
        val stored = String(file.readBytes(), Charsets.ISO_8859_1)
        assertTrue(stored.contains(DebugSettings.KEY_USER_TYPE) && stored.contains(DebugSettings.KEY_CHECKED) && stored.contains(servers[2].id))
    }
}
