package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.ContinuationInterceptor

/**
 * Scope coroutine that stores the caller's thread context elements and restores them when it resumes.
 */
internal class UndispatchedCoroutine<in T>(
    context: CoroutineContext,
    uCont: Continuation<T>
) : ScopeCoroutine<T>(if (context[UndispatchedMarker] == null) context + UndispatchedMarker else context, uCont) {
    /**
     * Marks that a context was stored, so a missing thread-local value can be told apart from
     * never storing one.
     */
    @Volatile
    private var threadLocalIsSet = false
    /**
     * Per thread, so the saved context is seen only on the thread that stored it.
     */
    private val threadLocalContext = ThreadLocal<Pair<CoroutineContext, Any?>>()

    init {
        // Thread context is only stored when no dispatcher runs the continuation
        if (uCont.context[ContinuationInterceptor] !is Dispatcher) {
            // Applies and immediately reverts the context to capture the caller's values for
            // restoring after resume.
            val oldValue = updateThreadContext(context, null)
            restoreThreadContext(context, oldValue)
            storeThreadLocal(context, oldValue)
        }
    }

    override fun afterResume(state: Any?) {
        // Restores the caller's stored context once, then drops it so a later resume does not
        // restore it again.
        if (threadLocalIsSet) {
            val threadLocalContext = threadLocalContext.get()
            if (threadLocalContext != null) {
                restoreThreadContext(threadLocalContext.first, threadLocalContext.second)
            }
            this.threadLocalContext.remove()
        }

        val result = recoverResult(state, uCont)
        val context = uCont.context
        val oldValue = updateThreadContext(context, null)
        // NO_THREAD_ELEMENTS means the context holds no thread elements, so nothing needs
        // tracking.
        val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
            // Only if oldValue has meaningful value
            uCont.updateUndispatchedCompletion(context, oldValue)
        } else {
            null
        }
        try {
            uCont.resumeWith(result)
        } finally {
            // Resume in original context in finally
            if (undispatchedCompletion == null || undispatchedCompletion.tryClearThreadLocal())
                restoreThreadContext(context, oldValue)
        }
    }

    // Clears the stored thread context; returns false if it was expected but had already been consumed
    fun tryClearThreadLocal(): Boolean {
        val alreadyCleared = threadLocalIsSet && threadLocalContext.get() == null
        threadLocalContext.remove()
        return !alreadyCleared
    }

    fun storeThreadLocal(uCtx: CoroutineContext, oldValue: Any?) {
        threadLocalIsSet = true
        threadLocalContext.set(ThreadLocalValue.of(uCtx, oldValue))
    }
}
