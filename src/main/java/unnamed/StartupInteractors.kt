/*
 * Each class wraps one gateway or controller call in UseCase2 and maps its Success or Failure onto
 * the use case's own result. A failure passes on nothing from its cause. Only AccountTypeFetcher
 * returns data, the fetched subscription state. The others answer with an empty ClientEvent.
 */
package unnamed

/**
 * Splash start-up use cases: push-token upload, location refresh, account type.
 */
class TokenUploader(private val accountGateway: AccountGateway) : UseCase2<TokenUploader.TokenUploadRequest, ClientEvent>() {
    /**
     * This when is an expression with no else branch. It compiles only because the result type has
     * no cases besides Success and Failure.
     */
    override suspend fun run(params: TokenUploadRequest): UseCaseResult<ClientEvent> =
        when (accountGateway.sendPushToken(params.token)) {
            is Success -> success(ClientEvent())
            is Failure -> failure()
        }

    data class TokenUploadRequest(val token: String) : UseCase2.Params
}

class LocationsRefresher(private val connectionRepository: ConnectionRepository) : UseCase2<DefaultOptions, ClientEvent>() {
    override suspend fun run(params: DefaultOptions): UseCaseResult<ClientEvent> =
        when (connectionRepository.refreshLocations()) {
            is Success -> success(ClientEvent())
            is Failure -> failure()
        }
}

/**
 * Fetches the account type (customer/type/) and keeps it in the account store.
 */
internal class AccountTypeFetcher(
    private val accountGateway: AccountGateway,
    private val adController: AdController
) : UseCase2<DefaultOptions, AccountTypeFetcher.Result>() {
    override suspend fun run(params: DefaultOptions): UseCaseResult<Result> =
        when (val state = accountGateway.fetchSubscriptionState()) {
            is Success -> success(Result(state.value))
            is Failure -> failure()
        }

    data class Result(val accountType: SubscriptionState) : UseCase2.Output
}

/**
 * Fetches which ad networks serve which ad types (advert/) and keeps them.
 */
internal class AdsTypeRefresher(private val adController: AdController) : UseCase2<DefaultOptions, ClientEvent>() {
    override suspend fun run(params: DefaultOptions): UseCaseResult<ClientEvent> =
        when (val result = adController.loadAdsTypeRemote()) {
            is Success -> {
                // Saving happens before success is returned, so a caller awaiting the result finds
                // the ad types already stored. On failure nothing is saved.
                adController.saveAdsType(result.value)
                success(ClientEvent())
            }
            is Failure -> failure()
        }
}
