/*
 * Calls a on each stored listener, from the last index down to the first.
 */
package unnamed

class CallbackRegistry {
    val listeners: ArrayList<wL> = ArrayList()

    fun notifyListeners() {
        (listeners.lastIndex downTo 0).forEach { i ->
            listeners[i].a()
        }
    }
}
