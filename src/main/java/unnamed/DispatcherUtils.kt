/*
 * Converts executors into dispatchers: an ei whose h is set yields that h directly, and any other
 * Executor or ExecutorService is wrapped in a new vl.
 */
package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

object DispatcherUtils {
    @JvmStatic
    fun toDispatcher(executor: Executor): Ce {
        if (executor is ei) {
            val dispatcher = executor.h
            if (dispatcher != null) {
                return dispatcher
            }
        }
        return vl(executor)
    }

    @JvmStatic
    fun toServiceDispatcher(executorService: ExecutorService): ul {
        return vl(executorService)
    }
}
