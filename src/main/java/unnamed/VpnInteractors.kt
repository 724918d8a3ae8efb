/*
 * Each use case extends UseCase2 and does its work in run, stopping, restarting or reporting the
 * tunnel through VpnManager and VpnApi. Backend replies become a UseCaseResult of ClientEvent
 * through toEvent. toEvent keeps a failure's code and errors and turns anything else into an empty
 * ClientEvent. StartSessionInteractorImpl builds on the other two: it stops without a report, then
 * starts again.
 */
package unnamed

/**
 * The VPN use cases that VpnViewModel queues on InteractorDispatcher, and what they share.
 */
typealias DefaultResult = ClientEvent

typealias StartVpnParams = DefaultOptions

typealias RefreshParams = DefaultOptions

typealias DeviceInfoGateway = AuthService

/** Connects the selected location (StartVpnInteractorImpl). */
abstract class StartVpnInteractor : UseCase2<DefaultOptions, DefaultResult>() {
    fun unavailable(): UseCaseResult<DefaultResult> = failure()
}

typealias ConnectVpnUseCase = StartVpnInteractor

/** Reports a VPN start to the backend (launch/connect/). */
abstract class SendStartVpnInteractor : UseCase2<SendStartVpnInteractor.Request, ClientEvent>() {
    data class Request(val deviceInfo: DeviceInfo2) : UseCase2.Params
}

class SendStartVpnInteractorImpl(private val vpnApi: VpnApi) : SendStartVpnInteractor() {
    override suspend fun run(params: Request): UseCaseResult<ClientEvent> =
        vpnApi.sendStartVpn(params.deviceInfo.toRequestPayload()).toResponse().toEvent()
}

/** Stops the VPN; with report set, tells the backend (launch/disconnect/). */
abstract class ServiceController : UseCase2<ServiceController.Params, ClientEvent>() {
    data class Params(val report: Boolean) : UseCase2.Params
}

class ServiceControllerImpl(
    private val vpnManager: VpnManager,
    private val vpnApi: VpnApi,
    private val deviceInfoGateway: DeviceInfoGateway
) : ServiceController() {
    override suspend fun run(params: Params): UseCaseResult<ClientEvent> {
        // The tunnel is stopped before anything is reported, so a failed report still leaves the
        // VPN stopped and only the returned result shows the failure.
        vpnManager.stop()
        // Without report, no request is made and the result is always success.
        if (!params.report) return success(ClientEvent())
        return vpnApi.sendStopVpn(deviceInfoGateway.getDeviceInfo().toRequestPayload()).toResponse().toEvent()
    }
}

/** Reconnects to the selected location when a tunnel is up or coming up. */
class StartSessionInteractorImpl(
    private val vpnManager: VpnManager,
    private val serviceController: ServiceController,
    private val startVpnInteractor: StartVpnInteractor
) : StartSessionInteractor() {
    override suspend fun run(params: DefaultOptions): UseCaseResult<Response> {
        val status = vpnManager.getStatus()
        // Any other status, such as DISCONNECTED, returns false without touching the tunnel.
        if (status != VpnStatus.CONNECTED && status != VpnStatus.CONNECTING) return success(Response(false))
        serviceController.run(ServiceController.Params(false))
        // The answer depends on the start alone: true only when it returns Success.
        return success(Response(startVpnInteractor.run(DefaultOptions()) is Success))
    }
}

interface ConnectionStateProvider

class ConnectionStateProviderImpl(private val vpnManager: VpnManager) : ConnectionStateProvider

/** The VPN server's host as the tunnel takes it: no scheme, no path, no surrounding blanks. */
object Hosts {
    fun normalize(host: String?, mode: HostMode): String =
        host.orEmpty().trim().substringAfter("://").substringBefore('/')
}

enum class HostMode { DEFAULT }

fun Location.host(): String? = host

/** The IKE identity of the server, which is its host name. */
fun Location.remoteId(): String? = host

private fun <T> Response<T>.toEvent(): UseCaseResult<ClientEvent> =
    if (this is Failure) Failure(code, errors) else Success(ClientEvent())

/**
 * Either callback may be null, and then that outcome is ignored.
 */
fun <T> Response<T>.handle(onSuccess: ((T) -> Unit)? = null, onError: ((List<ErrorDetail>) -> Unit)? = null) {
    when (this) {
        is Success -> onSuccess?.invoke(value)
        is Failure -> onError?.invoke(errors)
    }
}

/** The location's country code, the key of its flag; null when the location has none. */
val Location.code: String? get() = flag.ifEmpty { null }

/**
 * Unlike code, an empty flag comes back here as an empty string.
 */
val Location.countryCode: String get() = flag
