/*
 * Holds up to count thread context elements, each paired with a value from append, so restore can
 * hand every value back to its element.
 */
package unnamed

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

class ThreadContextSnapshot(val context: CoroutineContext, count: Int) {
    var size = 0
    val values = arrayOfNulls<Any>(count)
    val updaters = arrayOfNulls<ThreadContextElement<Any?>>(count)

    fun append(element: ThreadContextElement<*>, value: Any?) {
        values[size] = value
        updaters[size++] = element as ThreadContextElement<Any?>
    }

    fun restore(ctx: CoroutineContext) {
        // Walks backwards, undoing the last appended element first.
        for (i in updaters.indices.reversed()) {
            updaters[i]!!.restoreThreadContext(ctx, values[i])
        }
    }
}
