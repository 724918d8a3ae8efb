/*
 * Drives an IKE VPN client through start and stop, turning its status callbacks into a stored
 * state, listener calls, status notifications and analytics events. start and stop run under one
 * mutex, so they do not interleave. start disconnects the current client and reports
 * CONFIGURATION, then either reports DISCONNECTED for a null config or connects with an
 * IkeVpnConfig. The client is created on first use and kept in connection, and its status
 * callbacks reach onStatusChanged through statusListener.
 */
package unnamed

import com.master.unblockweb.data.vpn.VpnStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.CoroutineContext

class VpnManagerImpl : VpnManager, KoinComponent {
    private var vpnJob: Job? = null
    /**
     * activeConnection is the client in use and stop clears it; connection keeps the IkeClient
     * that applyConfig created, for reuse.
     */
    private var activeConnection: VpnClient? = null
    private var connection: VpnClient? = null

    private val tag = VpnManagerImpl::class.java.simpleName
    private val analyticsTrackerLazy: Lazy<AnalyticsTracker> = inject()
    private val analyticsTracker get() = analyticsTrackerLazy.value

    private val connectionRepositoryLazy: Lazy<ConnectionRepository> = inject()
    private val connectionRepository get() = connectionRepositoryLazy.value

    private val job = SupervisorJob()
    private val context: CoroutineContext = job + DispatcherProvider.dispatcher()

    private val stateListeners = mutableListOf<StateListener>()
    private var currentStatus: VpnStatus = VpnStatus.DISCONNECTED
    private val mutex = Mutex()
    override fun addStateListener(listener: StateListener) {
        this.stateListeners.add(listener)
    }

    override fun getStatus(): ConnectionState = currentStatus.toConnectionState()

    override suspend fun start(config: VpnConfig?) {
        mutex.withLock {
            activeConnection?.disconnect()
            onStatusChanged(VpnStatus.CONFIGURATION)
            when (config) {
                null -> onStatusChanged(VpnStatus.DISCONNECTED)
                is IkeVpnConfig -> applyConfig(config)
                else -> throw UnexpectedResultException()
            }
        }
    }

    override suspend fun stop() {
        mutex.withLock {
            vpnJob?.cancel()
            activeConnection?.disconnect()
            // stop reports no status itself; a later DISCONNECTED comes from the client's
            // callback, and updateConnection then reaches the client through connection.
            activeConnection = null
        }
    }

    override fun removeStateListener(listener: StateListener) {
        stateListeners.remove(listener)
    }

    private fun updateConnection(status: VpnStatus) {
        // The client that posted the notification hides it, also after stop has let it go.
        if (status == VpnStatus.DISCONNECTED) {
            connection?.hideVpnNotification()
        } else {
            activeConnection?.showStatusNotification(status)
        }
    }

    private fun notifyListeners(status: VpnStatus) {
        stateListeners.forEach { listener -> listener.onState(status.toConnectionState()) }
    }

    private fun onStatusChanged(newStatus: VpnStatus) {
        // The status is stored before listeners run, so getStatus already returns the new
        // value inside their callbacks.
        currentStatus = newStatus

        updateConnection(newStatus)

        notifyListeners(newStatus)

        activeConnection?.showStatusNotification(newStatus)

        if (newStatus == VpnStatus.CONNECTED) {
            // Without a current location, server and remote id are set to empty strings.
            val currentLocation = connectionRepository.currentLocation()
            analyticsTracker.setServer(currentLocation?.host() ?: "")
            analyticsTracker.setRemoteId(currentLocation?.remoteId() ?: "")
        }

        if (newStatus == VpnStatus.DISCONNECTED) analyticsTracker.disconnect()

        if (newStatus == VpnStatus.UNKNOWN) {
            analyticsTracker.resetState()
            analyticsTracker.clearSession()
            analyticsTracker.trackStatus(connectionRepository.currentLocation()?.host() ?: "", "unknown")
        }
    }

    private suspend fun applyConfig(config: IkeVpnConfig) {
        if (connection == null) {
            connection = IkeClient()

            connection!!.setStatusListener(statusListener)
        }

        // If the client reports the VPN as not prepared, nothing connects and the status stays at
        // the CONFIGURATION that start just reported.
        if (connection!!.isVpnPrepared()) {
            activeConnection = connection
            activeConnection?.connect(config)
        }
    }


    /**
     * Initialised during construction, so it is set before applyConfig can first pass it to a
     * client; the id argument is ignored.
     */
    private val statusListener = object : StatusListener {
        override fun onStatus(id: Int, newStatus: VpnStatus) {
            onStatusChanged(newStatus)
        }
    }

    fun interface StatusListener {
        fun onStatus(id: Int, status: VpnStatus)
    }
}
