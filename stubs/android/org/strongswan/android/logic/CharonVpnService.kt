// Stand-in for the app's strongSwan CharonVpnService (a device: the IKEv2 tunnel, here with no
// tunnel). A start with extras connects the profile the app handed over through TunnelRepository;
// a start without extras disconnects. It moves VpnStateService through the states a tunnel goes
// through (CONNECTING, CONNECTED; DISCONNECTING, DISABLED), failing a profile that has no gateway
// or no credentials, and posts the status notification through the app's VpnNotificationDispatcher.
package org.strongswan.android.logic

import android.content.Intent
import android.net.VpnService
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.master.unblockweb.data.vpn.VpnStatus
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.IkeConfig
import unnamed.TunnelRepository
import unnamed.VpnNotificationDispatcher

class CharonVpnService : VpnService(), KoinComponent {
    // Set by CharonVpnService_MembersInjector (a ServersRepository, a PreferencesManager and an
    // AppPreferences); the stand-in reads none of them, so they wait on no app class.
    @JvmField
    var mServersManager: Any? = null

    @JvmField
    var mBillingManager: Any? = null

    @JvmField
    var mAppPreferences: Any? = null

    private val notifications: VpnNotificationDispatcher by inject()
    private val binder = LocalBinder()
    private val handler = Handler(Looper.getMainLooper())

    inner class LocalBinder : Binder() {
        val service: CharonVpnService
            get() = this@CharonVpnService
    }

    override fun onBind(intent: Intent?): IBinder? {
        // The system binds with the VpnService action; the app binds for the LocalBinder.
        if (intent?.action == SERVICE_INTERFACE) return super.onBind(intent)
        return binder
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            if (intent.extras != null) connect(TunnelRepository.getActiveConfig()) else disconnect()
        }
        return START_NOT_STICKY
    }

    override fun onRevoke() {
        disconnect()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        VpnStateService.setState(VpnStateService.State.DISABLED, VpnStateService.ErrorState.NO_ERROR)
        super.onDestroy()
    }

    fun showForegroundNotification(status: VpnStatus) {
        notifications.updateNotification(this, status)
    }

    fun hideNotification() {
        notifications.hideNotification(this)
    }

    /**
     * strongSwan's service runs the charon daemon and builds the interface with
     * VpnService.Builder; this one only checks the profile's fields, so a wrong password or an
     * unreachable gateway still ends CONNECTED.
     */
    private fun connect(profile: IkeConfig?) {
        handler.removeCallbacksAndMessages(null)
        VpnStateService.setState(VpnStateService.State.CONNECTING, VpnStateService.ErrorState.NO_ERROR)
        val error = when {
            profile == null || profile.domain.isBlank() -> VpnStateService.ErrorState.LOOKUP_FAILED
            profile.username.isEmpty() || profile.password.isEmpty() -> VpnStateService.ErrorState.AUTH_FAILED
            else -> null
        }
        // The IKE exchange takes a moment; then the tunnel is up or the attempt has failed.
        handler.postDelayed({
            if (error == null) {
                VpnStateService.setState(VpnStateService.State.CONNECTED, VpnStateService.ErrorState.NO_ERROR)
            } else {
                VpnStateService.setState(VpnStateService.State.DISABLED, error)
            }
        }, NEGOTIATION_MILLIS)
    }

    private fun disconnect() {
        handler.removeCallbacksAndMessages(null)
        if (VpnStateService.getState() == VpnStateService.State.DISABLED) return
        VpnStateService.setState(VpnStateService.State.DISCONNECTING, VpnStateService.ErrorState.NO_ERROR)
        handler.postDelayed({
            VpnStateService.setState(VpnStateService.State.DISABLED, VpnStateService.ErrorState.NO_ERROR)
        }, NEGOTIATION_MILLIS)
    }

    private companion object {
        /**
         * A fixed wait for both connecting and disconnecting, where strongSwan's time depends on
         * the gateway's replies.
         */
        const val NEGOTIATION_MILLIS = 500L
    }
}
