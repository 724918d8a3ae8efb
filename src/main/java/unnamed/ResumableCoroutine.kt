/*
 * Links an m coroutine to a caller's continuation. V0 resumes that continuation directly with the
 * result of ec.a, while y resumes it through its interceptor via Zh.c. callerFrame exposes the
 * continuation only when it is a Le.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted

open class ResumableCoroutine<in T>(
    context: CoroutineContext,
    @JvmField val continuation: Continuation<T>,
) : m<T>(context, true, true), Le {

    final override fun h0() = true

    override fun V0(response: Any?) {
        continuation.resumeWith(ec.a(response, continuation))
    }

    final override val callerFrame: Le?
        get() = continuation as? Le

    override fun y(response: Any?) {
        Zh.c(continuation.intercepted(), ec.a(response, continuation))
    }
}
