package unnamed

import android.app.Application
import android.os.Looper
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

class Ui5App : BaseApplication()

/**
 * The data layer of the screens in this issue, on the backend stand-in.
 */
fun startUi5Koin(app: Application, backend: BackendStandIn) {
    System.setProperty("api_base_url", backend.url())
    android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef")
    if (GlobalContext.getOrNull() != null) return
    startKoin {
        modules(module {
            factory<PremiumApi> { PremiumApiBuilder(AppConfigBuilder().build()).build() }
            factory<ConnectionRepository> { ConnectionRepositoryImpl(ConnectionApiImpl(RestApiDispatcher()), LocationStorage(app)) }
            factory<AccountGateway> { AccountGatewayImpl(ApiServiceImpl(RestApiDispatcher()), AccountRepositoryStoreImpl(app)) }
        })
    }
}

/**
 * Runs the main looper until the condition holds (background work posts back to it).
 */
fun idleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}
