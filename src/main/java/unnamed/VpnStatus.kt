/*
 * Names the status type the screens use and the manager contract they drive: read the status,
 * start or stop the tunnel, and listen for changes.
 */
package unnamed

/** The tunnel state as the screens see it. */
typealias VpnStatus = ConnectionState

fun interface StateListener {
    fun onState(state: VpnStatus)
}

interface VpnManager {
    fun addStateListener(listener: StateListener)
    fun removeStateListener(listener: StateListener)
    fun getStatus(): ConnectionState
    suspend fun start(config: VpnConfig?)
    suspend fun stop()
}
