/*
 * Exposes VPN status, elapsed connection time and the chosen location to the UI as LiveData.
 * Status is seeded from the manager's current value, then fed by a listener registered in init and
 * removed in onCleared, with updateStatus deciding which changes are published. Connect and
 * disconnect requests are submitted to InteractorDispatcher from GlobalScope coroutines, and a
 * separate ticker job posts the formatted duration once a second.
 */
package unnamed

import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import unnamed.ConnectionState.CONFIGURATION
import unnamed.ConnectionState.CONNECTED
import unnamed.ConnectionState.CONNECTING
import unnamed.ConnectionState.DISCONNECTED
import unnamed.ConnectionState.UNKNOWN

class VpnViewModel : BaseViewModel() {

    /**
     * Ticker started by startCounterVpnConnect; replaced on each start and cancelled by
     * stopCounter and onCleared.
     */
    private var job: Job? = null

    private val vpnManager: VpnManager by inject()
    private val connectionRepository: ConnectionRepository by inject()
    private val connectionTimer: ConnectionTimer by inject()
    private val vpnRequestHandler: ConnectVpnUseCase by inject()
    private val serviceController: ServiceController by inject()
    private val requestClient: StartSessionInteractor by inject()

    private val _statusLiveData = MutableLiveData<VpnStatus>()
    val statusLiveData: LiveData<VpnStatus> = _statusLiveData

    private val _durationText = MutableLiveData<String>()
    val durationText: LiveData<String> = _durationText

    private val _locationLiveData = MutableLiveData<Location>()
    val locationLiveData: LiveData<Location> = _locationLiveData

    /**
     * Forwards each status the manager reports to updateStatus, where repeats and some transitions
     * are dropped.
     */
    private val stateObserver = object : StateListener {
        override fun onState(state: VpnStatus) {
            updateStatus(state)
        }
    }

    /**
     * The status is seeded before the listener is added, so startOrStopVpn has a value to switch
     * on at once; onCleared undoes the registration.
     */
    init {
        _statusLiveData.value = vpnManager.getStatus()
        vpnManager.addStateListener(stateObserver)
    }

    /**
     * Adapters that let these method references serve as callbacks: both event callbacks just call
     * refresh, and the session response is discarded.
     */
    private fun ignoreResult(r: StartSessionInteractor.Response) = Unit
    private fun refreshOnEvent(e: ClientEvent) = refresh()
    private fun refreshOnListChange(list: List<*>) = refresh()

    /**
     * Acts only while a connection is in progress: it cancels the current interactor, then
     * requests a disconnect; in any other state it does nothing.
     */
    fun interruptVpnConnection() {
        if (_statusLiveData.value == CONNECTING || _statusLiveData.value == CONFIGURATION) {
            InteractorDispatcher.cancelCurrentActor()
            GlobalScope.launch(launchContext()) {
                disconnectVpn()
            }
        }
    }

    private suspend fun reconnectConnectionIfNeed() {
        requestClient.execute(RefreshParams())
            .await()
            .handle(::ignoreResult)
    }

    private fun reconnectVpnIfNeed() {
        GlobalScope.launch(launchContext()) { reconnectConnectionIfNeed() }
    }

    fun startCounterVpnConnect() {
        // An existing start time is kept, so restarting the counter resumes the count; only
        // stopCounter resets it to zero.
        if (connectionTimer.startTime == 0L) {
            connectionTimer.startTime = System.currentTimeMillis()
        }

        // Cancelling first keeps a single ticker posting durations.
        job?.cancel()
        job = GlobalScope.launch {
            delay(1000)
            while (true) {
                var diff = System.currentTimeMillis() - connectionTimer.startTime
                // out-of-range durations are shown as zero
                if (diff > DateUtils.DAY_IN_MILLIS || diff < 0L) {
                    diff = 0L
                }
                // postValue is used because this loop runs off the main thread; a null format
                // result skips the tick.
                durationFormat(diff)?.let { _durationText.postValue(it) }
                // Uses the raw difference, not the zeroed one: a start 3 s ago gives 3000 / 1000 =
                // 3, below 86400, so ticking continues; a negative difference never reaches the
                // limit.
                if ((System.currentTimeMillis() - connectionTimer.startTime) / 1000 >= TIMER_INTERVAL_SEC) break
                delay(1000)
            }
        }
    }

    /**
     * Returns true only when a connect was launched; a disconnect and the in-progress states both
     * return false.
     */
    fun startOrStopVpn(): Boolean {
        return when (_statusLiveData.value) {
            UNKNOWN, DISCONNECTED -> {
                GlobalScope.launch(launchContext()) { connectVpn() }
                true
            }
            CONNECTED -> {
                GlobalScope.launch(launchContext()) { disconnectVpn() }
                false
            }
            else -> false
        }
    }

    /**
     * The binding routes the use case's event and list callbacks to refresh.
     */
    private fun connectVpn() {
        InteractorDispatcher.submitTask(
            InteractorBinding.StateBinding(
                vpnRequestHandler,
                ::refreshOnEvent,
                ::refreshOnListChange
            )
        )
    }

    fun stopCounter() {
        connectionTimer.startTime = 0L
        job?.cancel()
    }

    private fun disconnectVpn() {
        InteractorDispatcher.submitTask(InteractorBinding(serviceController, ServiceController.Params(true)))
    }

    override fun onCleared() {
        vpnManager.removeStateListener(stateObserver)
        job?.cancel()
        super.onCleared()
    }

    private fun updateStatus(status: VpnStatus) {
        // Hidden statuses are never stored, so previous is the last published one: CONNECTING,
        // then CONFIGURATION (hidden), then DISCONNECTED compares against CONNECTING and is
        // published.
        val previous = _statusLiveData.value
        if (status == previous) return
        // Runs for every new status, including those not published below.
        refresh()
        "New status - $status"
        // transitions between the connecting states, and configuration falling back
        // to disconnected, are not published
        if (!((status == CONFIGURATION || status == CONNECTING)
                    && (previous == CONFIGURATION || previous == CONNECTING)
                    || (previous == CONFIGURATION && status == DISCONNECTED))
        ) {
            _statusLiveData.postValue(status)
        }
    }

    fun changeLocation(vpnLocation: Location) {
        // Locations without a code are neither shown nor saved.
        if (vpnLocation.code == null) return
        // Set directly rather than posted, so this must be called on the main thread.
        _locationLiveData.value = vpnLocation

        // Saves the choice in the background; the first handler given to use starts the session
        // refresh, the second is empty.
        GlobalScope.launch {
            SetSelectedLocationInteractor(connectionRepository)
                .execute(SetSelectedLocationInteractor.Request(vpnLocation))
                .await()
                .use({ reconnectVpnIfNeed() }, { })
        }
    }

    private companion object {
        /**
         * Compared against whole seconds of elapsed time, before out-of-range values are zeroed.
         */
        const val TIMER_INTERVAL_SEC = 86400  // 24h
    }
}
