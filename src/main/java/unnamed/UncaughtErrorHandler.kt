/*
 * Registers as the coroutine context's exception handler. On a narrow band of API levels, it
 * passes each exception it receives to a Thread-level pre-handler obtained through reflection.
 * That method is looked up lazily on first use, and the outcome is kept for every later call.
 */
package unnamed

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class UncaughtErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

    @Volatile
    private var _preHandler: Any? = this // uninitialized marker

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Forwards to the hidden platform pre-handler, only on API 26 and 27
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O..Build.VERSION_CODES.O_MR1) {
            // invoke(null) calls the static getter; a null or non-handler result means the
            // exception is not passed on anywhere here.
            val preHandler = getPreHandler()?.invoke(null)
            if (preHandler is Thread.UncaughtExceptionHandler) {
                preHandler.uncaughtException(Thread.currentThread(), exception)
            }
        }
    }

    private fun getPreHandler(): Method? {
        val cached = _preHandler
        return when {
            // Any value other than the marker, including null from a failed lookup, is returned
            // without reflecting again.
            cached !== this -> cached as Method?
            else -> {
                val methodOrNull = try {
                    val method = Thread::class.java.getDeclaredMethod("getUncaughtExceptionPreHandler")
                    if (Modifier.isPublic(method.modifiers) && Modifier.isStatic(method.modifiers)) method
                    else null
                } catch (t: Throwable) {
                    null
                }
                _preHandler = methodOrNull // cache result (even if null)
                methodOrNull
            }
        }
    }
}
