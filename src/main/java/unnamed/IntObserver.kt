/*
 * Callbacks that receive an Int consumer when it becomes available and when it is removed.
 */
package unnamed

import androidx.core.util.Consumer

interface IntObserver {
    fun onAvailable(intNotifier: Consumer<Int>)
    fun onRemoved(intNotifier: Consumer<Int>)
}
