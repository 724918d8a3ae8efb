package unnamed

import android.app.Application

internal fun Scope.resolveApplication(): Application {
    return try {
        get()
    } catch (e: MissingDefinitionException) {
        throw AndroidContextMissingException("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
    }
}
