/*
 * Gives each VPN client one supervised coroutine scope on the dispatcher from
 * DispatcherProvider.io(), a stored status and one listener to report to. A client stores its
 * status with updateStatus and reports changes separately through postNotification, so the caller
 * keeps the two in step. TunnelRepository carries the chosen IKE profile from the client to the
 * VPN service, and VpnStateSource turns the service's listener callbacks into a channel.
 */
package unnamed

import android.app.Service
import android.content.Context
import com.master.unblockweb.data.vpn.VpnStatus
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import org.strongswan.android.logic.VpnStateService
import kotlin.coroutines.CoroutineContext

/**
 * Base of the VPN protocol clients (IkeClient): keeps the client's status, hands status changes to
 * the manager's listener and runs the client's work in its own scope.
 */
abstract class VpnClient {
    /**
     * A SupervisorJob, so one failed child coroutine cancels neither its siblings nor the scope
     * itself.
     */
    private val job = SupervisorJob()
    private var status: VpnStatus = VpnStatus.DISCONNECTED
    private var statusListener: VpnManagerImpl.StatusListener? = null

    fun context(): Context = BaseApplication.getInstance()

    fun scopeContext(): CoroutineContext = job + DispatcherProvider.io()

    /**
     * Null only once the job itself is no longer active; releaseConnection cancels children and
     * leaves the job active.
     */
    fun getContextOrNull(): CoroutineContext? = if (job.isActive) scopeContext() else null

    fun getStatus(): VpnStatus = status

    fun getCurrentStatus(): VpnStatus = status

    /**
     * Only stores the value; the listener hears nothing until postNotification is called.
     */
    fun updateStatus(status: VpnStatus) {
        this.status = status
    }

    /**
     * One listener at a time: a second call replaces the first.
     */
    fun setStatusListener(listener: VpnManagerImpl.StatusListener) {
        statusListener = listener
    }

    fun postNotification(id: Int, status: VpnStatus) {
        // Passes on the status given here, not the stored one, and does nothing while no listener
        // is set.
        statusListener?.onStatus(id, status)
    }

    /** Cancels the connect work still running in the client's scope. */
    fun releaseConnection() {
        // Cancels the children only, so the job stays active and scopeContext can host the next
        // connect.
        job.cancelChildren()
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    open suspend fun connect(config: VpnConfig) {}

    abstract suspend fun disconnect()

    abstract fun isVpnPrepared(): Boolean

    abstract fun hideVpnNotification()

    abstract fun showStatusNotification(status: VpnStatus)
}

class IkeVpnConfig(private val configs: List<IkeConfig>) : VpnConfig() {
    fun getConfigs(): List<IkeConfig> = configs
}

class UnexpectedResultException : RuntimeException()

/** The profile IkeClient hands to the VPN service, which reads it when it starts. */
object TunnelRepository {
    /**
     * Volatile, so a read on any thread sees the latest profile set on another; null until the
     * first set.
     */
    @Volatile
    private var activeConfig: IkeConfig? = null

    fun setActiveConfig(config: IkeConfig) {
        activeConfig = config
    }

    fun getActiveConfig(): IkeConfig? = activeConfig
}

/** The VPN service's state changes, as a channel; cancelling it unregisters the listener. */
object VpnStateSource {
    fun openStateSubscription(): ReceiveChannel<VpnStateService.State> {
        // UNLIMITED capacity, so trySend from the listener never fails for lack of room while the
        // channel is open, and no state change is dropped.
        val channel = Channel<VpnStateService.State>(Channel.UNLIMITED)
        // The callback carries no state, so the current one is read from the service at the moment
        // it fires.
        val listener = VpnStateService.VpnStateListener { channel.trySend(VpnStateService.getState()) }
        VpnStateService.registerListener(listener)
        // A kotlinx channel takes only one invokeOnClose handler; registering a second one on this
        // channel throws.
        channel.invokeOnClose { VpnStateService.unregisterListener(listener) }
        return channel
    }
}

interface VpnNotificationDispatcher {
    fun hideNotification(service: Service)
    fun updateNotification(service: Service, status: VpnStatus)
}
