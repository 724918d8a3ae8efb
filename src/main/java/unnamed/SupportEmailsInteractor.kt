/*
 * Use case that looks up the account and its support info, and returns the support message for
 * premium or free accounts.
 */
package unnamed

class SupportEmailsInteractor(
    private val accountGateway: AccountGateway
): UseCase2<DefaultOptions, SupportEmailsInteractor.Response>() {

    data class Response(val email: String): UseCase2.Output

    override suspend fun run(options: DefaultOptions): UseCaseResult<Response> {

        val accountType = accountGateway.getAccount()
        // Any result other than Success counts as missing support info.
        val supportInfo = (accountGateway.getSupportEmails() as? Success)?.value

        // Without both an account and support info, the result is failure.
        if (accountType != null && supportInfo != null) {

            return when {
                // Premium and free return the same message; any other mapped type fails.
                accountType.map() == AccountType.PREMIUM ->
                    success(Response(supportInfo.message))
                accountType.map() == AccountType.FREE ->
                    success(Response(supportInfo.message))
                else -> failure()
            }

        } else {
            return failure()
        }
    }
}
