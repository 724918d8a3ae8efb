/*
 * Bridges the home view to a VpnViewModel scoped to the fragment. onStart creates it once and
 * subscribes the view to its status and timer, onResume refreshes the shown server, and
 * onVpnPrepared turns a button press into a connect, stop or disconnect. Each status is mapped to
 * VpnStateService.State, pushed to the view and then kept in currentState, which drives
 * onVpnPrepared's choice. Calls made before onStart do nothing, because vpn is still null.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.strongswan.android.logic.VpnStateService

/**
 * The Java home screen's presenter over the program's VPN layer: VpnViewModel connects and
 * disconnects (interactors, VpnManager, the tunnel) and reports the status and the connected time;
 * the server shown and connected to is the selected location of ConnectionRepository, else the
 * first of the account's tier.
 */
class HomePresenter(private val view: HomeView, private val fragment: Fragment) : KoinComponent {

    /**
     * Resolved lazily from Koin on first use.
     */
    private val connections: ConnectionRepository by inject()
    private val account = PreferencesManager()
    private var vpn: VpnViewModel? = null
    /**
     * Starts as DISABLED, so a press before any status arrives takes the connect path.
     */
    private var currentState = VpnStateService.State.DISABLED

    fun onStart() {
        // Stops a second onStart from adding another pair of observers, which would deliver every
        // update twice.
        if (vpn != null) return
        val model = ViewModelProvider(fragment).get(VpnViewModel::class.java)
        vpn = model
        model.statusLiveData.observe(fragment) { status -> onStatus(status) }
        model.durationText.observe(fragment) { text -> view.setTimerText(text) }
    }

    fun onResume() {
        // With no saved location and no default for the tier, the view keeps whatever it last
        // showed.
        val location = location() ?: return
        view.setServerCountry(location.name, CountryFlagHelper.flagResource(fragment.requireContext(), location.countryCode))
    }

    fun onPause() = Unit

    fun onSelectServer() = view.openServerList()

    fun isPremium(): Boolean = account.isPremium()

    /** The native disconnect ad is not shown (the ad stand-ins give no ad view), so there is nothing to resume. */
    fun onAdDismissed() = Unit

    fun getCurrentState(): VpnStateService.State = currentState

    fun onStateIdle() {
        vpn?.stopCounter()
    }

    fun onSameStateConnected() {
        vpn?.startCounterVpnConnect()
    }

    fun onNewConnection() {
        vpn?.startCounterVpnConnect()
    }

    /**
     * The connect button once the VPN consent is given: connects when disconnected (not offline,
     * not without a server), stops a connect under way, disconnects when connected.
     */
    fun onVpnPrepared() {
        val model = vpn ?: return
        // The order matters. A connect in progress is interrupted first, and any other
        // non-disabled state goes straight to startOrStopVpn. Network and server are checked only
        // from DISABLED. Example: CONNECTED with no network still reaches startOrStopVpn.
        when {
            currentState == VpnStateService.State.CONNECTING -> model.interruptVpnConnection()
            currentState != VpnStateService.State.DISABLED -> model.startOrStopVpn()
            !NetworkMonitor.isConnected() -> view.showNoInternetDialog()
            location() == null -> view.showNoServersDialog()
            else -> model.startOrStopVpn()
        }
    }

    /**
     * A saved choice wins; otherwise the default of the PREMIUM tier is used for a premium account
     * and the default of the FREE tier for any other.
     */
    private fun location(): Location? = connections.getSavedLocation()
        ?: connections.getDefaultLocation(if (isPremium()) LocationType.PREMIUM else LocationType.FREE)

    private fun onStatus(status: VpnStatus) {
        val state = when (status) {
            VpnStatus.CONFIGURATION, VpnStatus.CONNECTING -> VpnStateService.State.CONNECTING
            VpnStatus.CONNECTED -> VpnStateService.State.CONNECTED
            VpnStatus.DISCONNECTING -> VpnStateService.State.DISCONNECTING
            VpnStatus.DISCONNECTED, VpnStatus.UNKNOWN -> VpnStateService.State.DISABLED
        }
        // The view reads getCurrentState() as the state before this one.
        view.onVpnStateChanged(state, false)
        currentState = state
    }
}
