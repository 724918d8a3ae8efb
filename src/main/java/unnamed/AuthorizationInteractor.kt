/*
 * Asks the account gateway to authorize a token with device info; Success becomes a fresh
 * ClientEvent result, Failure becomes failure.
 */
package unnamed

class AuthorizationInteractor(
    @JvmField val accountGateway: AccountGateway
) : UseCase2<AuthorizationInteractor.Request, ClientEvent>() {

    override suspend fun run(request: Request) =
        when (accountGateway.authorize(request.token, request.deviceInfo)) {
            is Success -> success(ClientEvent())
            is Failure -> failure()
        }

    data class Request(
        val token: String,
        val deviceInfo: DeviceInfo2
    ) : UseCase2.Params
}
