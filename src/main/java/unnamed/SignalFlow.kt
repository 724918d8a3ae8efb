/*
 * Sends payload-free signals to one collector of eventsFlow. With the default rendezvous channel,
 * emit drops a signal unless a collector is waiting.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class SignalFlow {
    private val events = Channel<Unit>()
    val eventsFlow = events.receiveAsFlow()
    fun emit() {
        events.trySend(Unit)
    }
}
