package unnamed

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.BackendStandIn

class TmpApp : BaseApplication()

@RunWith(RobolectricTestRunner::class)
@Config(application = TmpApp::class)
class TmpDataTest {
    val backend = BackendStandIn(0).start()
    @After fun stop() { backend.stop(); stopKoin() }

    @Test fun startUpCalls() = runBlocking {
        System.setProperty("api_base_url", backend.url())
        startKoin { modules(module { factory<PremiumApi> { PremiumApiBuilder(AppConfigBuilder().build()).build() } }) }
        val app = RuntimeEnvironment.getApplication()
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val gateway = AccountGatewayImpl(ApiServiceImpl(RestApiDispatcher()), AccountRepositoryStoreImpl(app))
        val auth = AuthServiceImpl(app, AppModuleConfig("com.master.unblockweb", "1.6.5", "15", 30016, "k", Any::class))
        val r = AuthorizationInteractor(gateway).execute(AuthorizationInteractor.Request(auth.getToken(), auth.getDeviceInfo())).await()
        println(backend.log)
        assertTrue(r is Success)
        val l = LocationsRefresher(ConnectionRepositoryImpl(ConnectionApiImpl(RestApiDispatcher()), LocationStorage(app))).execute(DefaultOptions()).await()
        assertTrue(l is Success)
        assertEquals(5, LocationStorage(app).getLocations(LocationType.ALL)!!.size)
        println(backend.log)
    }
}
