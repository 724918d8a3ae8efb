/*
 * Fetches the support emails through the gateway and saves them on success, then returns an empty
 * ClientEvent. A failed fetch returns failure and saves nothing.
 */
package unnamed

class RefreshSupportEmailsInteractor(
        private val accountGateway: AccountGateway
) : UseCase2<DefaultOptions, ClientEvent>() {
    override suspend fun run(params: DefaultOptions): UseCaseResult<ClientEvent> {
        return when (val state = accountGateway.getSupportEmails()) {
            is Success -> {
                accountGateway.saveSupportEmails(state.value)

                success(ClientEvent())
            }
            is Failure -> failure()
        }
    }
}
