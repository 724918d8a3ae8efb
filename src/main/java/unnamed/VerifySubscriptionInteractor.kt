/*
 * Verifies a subscription purchase through the account gateway and changes ad settings to match
 * the result. The run method builds a SubscriptionVerification from the request, saves it,
 * refreshes the account and then asks the gateway to verify it. On success it changes the ad
 * settings according to the account type, stores the returned subscription state, reloads the
 * settings and returns that state. On failure it returns a failure with no details.
 */
package unnamed

internal class VerifySubscriptionInteractor(private val accountGateway: AccountGateway,
                                            private val adsGateway: AdController) :
        UseCase2<VerifySubscriptionInteractor.Request, VerifySubscriptionInteractor.Response>() {

    override suspend fun run(requestValues: Request): UseCaseResult<Response> {
        // Destructuring is by position, so the order of Request's properties must match the order
        // of these names.
        val (applicationId, serverPlatformVersion, productId, token, orderId, restore, screen) = requestValues

        val verification = SubscriptionVerification(restore, serverPlatformVersion, applicationId, productId, token, orderId, screen)

        accountGateway.saveVerification(verification)

        accountGateway.refreshAccount()

        val subscriptionVerification = accountGateway.verifySubscription(verification)
        // An account type other than PREMIUM or FREE skips both ad branches, but its state is
        // still saved and returned.
        return when (subscriptionVerification) {
            is Success -> {
                // Ad settings follow the account type of the verified subscription
                if (subscriptionVerification.value.toAccountType() == AccountType.PREMIUM) {
                    applyPremiumSettings()
                }

                if (subscriptionVerification.value.toAccountType() == AccountType.FREE) {
                    applyFreeSettings()
                }

                accountGateway.saveSubscriptionState(subscriptionVerification.value)
                accountGateway.reloadSettings()

                success(Response(subscriptionVerification.value))
            }
            is Failure -> failure()
        }
    }

    private fun applyPremiumSettings() {
        adsGateway.disableAds()
        adsGateway.disableInterstitial()
        adsGateway.disablePremium()
    }

    private fun applyFreeSettings() {
        // The interstitial setting is enabled only when it is currently off.
        if (!adsGateway.isInterstitialEnabled()) {
            adsGateway.enableInterstitial()
        }

        adsGateway.enableAds()
        adsGateway.enablePremium()
    }

    internal data class Request(var applicationId: String,
                                var serverPlatformVersion: Int,
                                var productId: String?,
                                var token: String?,
                                var orderId: String?,
                                var restore: Int,
                                var screen: String?) : UseCase2.Input {

    }

    internal data class Response(val subscriptionState: SubscriptionState) : UseCase2.Output
}
