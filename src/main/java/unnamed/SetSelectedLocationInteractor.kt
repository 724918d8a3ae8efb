/*
 * Use case that saves the requested location as the selected one through the gateway, then reports
 * success with a new ClientEvent.
 */
package unnamed

class SetSelectedLocationInteractor(
        private val locationsGateway: LocationsGateway) : UseCase2<SetSelectedLocationInteractor.Request, ClientEvent>() {

    override suspend fun run(request: Request): UseCaseResult<ClientEvent> {
        locationsGateway.saveSelectedLocation(request.vpnLocation)
        return success(ClientEvent())
    }

    data class Request(
            val vpnLocation: Location
    ) : UseCase2.Params
}
