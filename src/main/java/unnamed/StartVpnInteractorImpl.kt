/*
 * Reports a VPN start with the device info, then looks up the selected location and starts the VPN
 * manager with an IKE config built from its host and credentials. The report is sent before the
 * lookup, so it goes out even when no location is found.
 */
package unnamed

import kotlinx.coroutines.yield

/**
 * StartVpnInteractor 的实现
 *
 * @param accountGateway 仓库
 */
class StartVpnInteractorImpl(
    private val accountGateway: AccountGateway,
    private val locationsGateway: ConnectionRepository,
    private val vpnManager: VpnManager,
    private val sendStartVpnInteractor: SendStartVpnInteractor,
    private val deviceInfoGateway: DeviceInfoGateway
) : StartVpnInteractor() {

    override suspend fun run(options: DefaultOptions): UseCaseResult<DefaultResult> {
        this.sendStartVpn()

        // This suspension point also lets cancellation stop the run before the location lookup.
        yield()

        // A failed lookup or a missing VPN location returns unavailable and starts nothing.
        val location = getLocation() ?: return unavailable()

        yield()

        val url = Hosts.normalize(location.host, HostMode.DEFAULT)

        // A missing username or password becomes an empty string.
        val ikeConfig = IkeConfig(url, location.username.orEmpty(), location.password.orEmpty(), true)

        this.vpnManager.start(IkeVpnConfig(listOf(ikeConfig)))
        return success(DefaultResult())
    }

    private suspend fun getLocation(): Location? {
        val locationInteractor = GetSelectedLocationInteractor(this.locationsGateway, this.accountGateway)
        return when (val locationResult = locationInteractor.execute(DefaultOptions()).await()) {
            is Success -> locationResult.value.vpnLocation
            is Failure -> null
        }
    }

    suspend fun sendStartVpn() {
        val deviceInfo = this.deviceInfoGateway.getDeviceInfo()

        val request = SendStartVpnInteractor.Request(deviceInfo)

        val result = this.sendStartVpnInteractor.execute(request).await()

        // A failed report does not stop the VPN from starting
        when (result) {
            is Success -> result.value
            is Failure -> Unit
        }
    }
}
