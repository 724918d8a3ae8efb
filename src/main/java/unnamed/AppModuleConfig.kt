/*
 * Holds the app's identity values and wraps them in a Koin module as a single definition. Every
 * component that resolves AppModuleConfig gets the same instance.
 */
package unnamed

import kotlin.reflect.KClass
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The app's identity as UWApplication hands it to Koin: package, version, OS release, the app key
 * and the main screen.
 */
class AppModuleConfig(
    val packageName: String,
    val versionName: String,
    val osRelease: String,
    val versionCode: Int,
    val appKey: String,
    val mainActivityClass: KClass<out Any>
) {
    companion object {
        fun create(
            packageName: String,
            versionName: String,
            osRelease: String,
            versionCode: Int,
            appKey: String,
            mainActivityClass: KClass<out Any>
        ): Module = module {
            // Koin builds this single lazily from the captured arguments on its first resolution.
            single { AppModuleConfig(packageName, versionName, osRelease, versionCode, appKey, mainActivityClass) }
        }
    }
}
