/*
 * Drives the strongSwan Charon VPN service through a list of IKE configs and reports its state as
 * VpnStatus. connect launches a coroutine that, only from DISCONNECTED, subscribes to state
 * changes and tries each config in turn. Each attempt sets the active config, starts and binds the
 * service, then polls until connected or failed. Service states arrive on a channel and pass
 * through onStatusChanged, which sets attemptFailed and uses connectInProgress to choose which
 * changes get notified. disconnect restarts the service, waits for DISCONNECTED and only then
 * closes the subscription.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.VpnService
import android.os.Bundle
import android.os.IBinder
import com.master.unblockweb.data.vpn.VpnStatus
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.strongswan.android.logic.CharonVpnService
import org.strongswan.android.logic.VpnStateService
import kotlin.coroutines.coroutineContext

class IkeClient(
) : VpnClient() {
    /**
     * Set only in onServiceConnected. bindVpnService skips binding while it is non-null, and
     * disconnect does nothing while it is null.
     */
    private var service: CharonVpnService? = null
    /**
     * Non-null means a subscription is live, so subscribeToStateChanges will not open a second
     * one.
     */
    private var stateJob: ReceiveChannel<VpnStateService.State>? = null
    /**
     * True while connectInternal walks the configs. shouldNotify reads it, and disconnect clears
     * it.
     */
    private var connectInProgress = false
    // Set when the status falls back to DISCONNECTED, e.g. when a config fails to connect.
    @Volatile
    private var attemptFailed = false

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast assumes an in-process CharonVpnService binder; any other binder type throws
            // ClassCastException.
            val localBinder = service as CharonVpnService.LocalBinder
            this@IkeClient.service = localBinder.service
        }

        override fun onServiceDisconnected(name: ComponentName) {
            service = null
        }
    }

    /**
     * Binding is asynchronous, so service stays null until onServiceConnected runs, even right
     * after bindService returns.
     */
    private fun bindVpnService() {
        if (service != null) {
            return
        }
        Intent(context(), CharonVpnService::class.java).let {
            context().bindService(it, connection, Context.BIND_AUTO_CREATE)
        }
    }

    private suspend fun connectInternal(
        tunnels: List<IkeConfig>
    ) {
        val filtered = filterTunnels(tunnels)
        // An empty list returns before connectInProgress is set, so the flag is never left true.
        if (filtered.isEmpty()) return

        connectInProgress = true

        // Try each config in turn until one connects or the list runs out
        var index: Int? = 0
        while (coroutineContext[Job]?.isActive == true && getStatus() != VpnStatus.CONNECTED) {
            if (index == null) {
                connectInProgress = false
                return
            }

            // A failing attempt's exception is dropped so the walk moves on to the next config.
            try {
                tryConnect(filtered[index])
            } catch (e: Exception) {
            }

            index += 1
            if (index > filtered.size - 1) {
                index = null
            }
        }
        connectInProgress = false
    }

    private fun toVpnStatus(state: VpnStateService.State): VpnStatus {
        return when (state) {
            VpnStateService.State.CONNECTING -> VpnStatus.CONNECTING
            VpnStateService.State.CONNECTED -> VpnStatus.CONNECTED
            VpnStateService.State.DISCONNECTING -> VpnStatus.DISCONNECTING
            // DISABLED is the only service state that maps to DISCONNECTED.
            VpnStateService.State.DISABLED -> VpnStatus.DISCONNECTED
        }
    }

    /**
     * Cancelling the channel ends the consumeEach loop. Nulling it lets a later connect subscribe
     * again.
     */
    private fun cancelStateSubscription() {
        stateJob?.cancel()
        stateJob = null
    }

    private fun filterTunnels(tunnels: List<IkeConfig>): List<IkeConfig> {
        return tunnels
    }

    private fun startCharonService() {
        // Starting the service as well as binding keeps it running apart from the binding. This
        // intent carries an empty Bundle, while disconnect sends none.
        Intent(context(), CharonVpnService::class.java).let {
            it.putExtras(Bundle())
            context().startService(it)
        }
    }

    private fun onStatusChanged(status: VpnStatus) {
        // Read before updateStatus so the old and new states can be compared.
        val previous = getCurrentStatus()

        updateStatus(status)
        // Only a move into DISCONNECTED sets the flag, not a repeated DISCONNECTED. This ends the
        // poll loop in tryConnect.
        if (status == VpnStatus.DISCONNECTED && previous != VpnStatus.DISCONNECTED) attemptFailed = true

        if (shouldNotify(previous, status)) {
            postNotification(1001, getCurrentStatus())
        }
    }

    // While connecting, transitions between intermediate states do not trigger a notification
    private fun shouldNotify(previous: VpnStatus, next: VpnStatus): Boolean {
        // Outside a connect walk every change notifies. During one, CONNECTING to DISCONNECTING
        // returns false, while CONNECTING to CONNECTED returns true.
        if (!connectInProgress) return true

        if (
            (previous == VpnStatus.CONNECTING || previous == VpnStatus.DISCONNECTING) &&
            (next == VpnStatus.CONNECTING || next == VpnStatus.DISCONNECTING)
        ) return false


        return true
    }

    private fun subscribeToStateChanges() {
        if (stateJob != null) return

        stateJob = VpnStateSource.openStateSubscription()

        GlobalScope.launch {
            // stateJob is read again inside the coroutine, so if the subscription was already
            // cancelled and nulled, nothing is consumed.
            stateJob?.consumeEach { state ->
                onStatusChanged(toVpnStatus(state))
            }
        }
    }

    private suspend fun tryConnect(config: IkeConfig) {
        withContext(scopeContext()) {
            TunnelRepository.setActiveConfig(config)
            // Reset before starting, so a failure left over from the previous config does not end
            // this attempt's poll at once.
            attemptFailed = false

            startCharonService()
            bindVpnService()

            // Polls every 100 ms. The join suspends tryConnect until the status is CONNECTED, the
            // attempt has failed or the scope is cancelled.
            launch(coroutineContext) {
                while (
                    isActive &&
                    getStatus() != VpnStatus.CONNECTED &&
                    !attemptFailed
                ) {
                    delay(100)
                }
            }.join()
        }
    }

    override suspend fun connect(config: VpnConfig) {
        super.connect(config)

        val ctx = getContextOrNull() ?: return
        // The work is launched, not awaited, so connect returns before any config is tried.
        GlobalScope.launch(ctx) {
            val status = getStatus()

            // A connect while the status is anything but DISCONNECTED is ignored.
            if (status != VpnStatus.DISCONNECTED) return@launch

            subscribeToStateChanges()

            // A config that is not an IkeVpnConfig throws ClassCastException inside this
            // coroutine.
            connectInternal((config as IkeVpnConfig).getConfigs())
        }
    }

    override suspend fun disconnect() {
        // With no bound service, disconnect returns without touching the state subscription.
        if (service == null) return

        releaseConnection()

        Intent(context(), CharonVpnService::class.java).let {
            context().startService(it)
        }

        // Cleared so shouldNotify reports every transition during teardown.
        connectInProgress = false

        // Polls every 100 ms with no timeout until the status reads DISCONNECTED.
        while (true) {
            val status = getStatus()

            if (status == VpnStatus.DISCONNECTED) break

            delay(100)
        }

        // Closed only after DISCONNECTED is seen, so the final transitions still reach
        // onStatusChanged.
        cancelStateSubscription()
    }

    override fun isVpnPrepared(): Boolean {
        // VpnService.prepare returns null once the user has already granted VPN consent.
        return VpnService.prepare(context()) == null
    }

    override fun hideVpnNotification() {
        // Both notification calls do nothing while the service is unbound.
        service?.hideNotification()
    }

    override fun showStatusNotification(status: VpnStatus) {
        service?.showForegroundNotification(status)
    }
}
