/*
 * Buffers up to 512 pending events and replays them to a newly set listener.
 */
package unnamed

import java.util.ArrayList
import java.util.concurrent.ArrayBlockingQueue

class PendingEventBuffer : EventListenerHolder {
    @JvmField
    val pendingEvents = ArrayBlockingQueue<PendingEvent>(512)
    @JvmField
    val lock = Object()
    @JvmField
    var listener: ((PendingEvent) -> Unit)? = null

    override fun setListener(listener: ((PendingEvent) -> Unit)?) {
        val eventsToSend = synchronized(lock) {
            this.listener = listener

            // Drain buffer to list
            ArrayList<PendingEvent>().also { pendingEvents.drainTo(it) }
        }

        // Events are delivered outside the lock; if the new listener is null, the drained events
        // are dropped.
        eventsToSend.forEach { listener?.invoke(it) }
    }
}
