/*
 * Resolves the Application from a Koin scope, turning a missing bean definition into
 * MissingAndroidContextException whose message points to androidContext().
 */
package unnamed

import org.koin.android.error.MissingAndroidContextException
import org.koin.core.error.NoBeanDefFoundException
import org.koin.core.scope.Scope
import android.app.Application

internal fun Scope.resolveApplication(): Application {
    return try {
        get()
    } catch (e: NoBeanDefFoundException) {
        throw MissingAndroidContextException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
    }
}
