/*
 * Sends review and flag calls to three collaborators: the API says whether to show the in-app
 * review, the store keeps a boolean flag, and the config wrapper watches remote fields. loadState
 * turns the API answer into a ReviewState.
 */
package unnamed

class CloakingGatewayImpl(private val repositoryApi: RepositoryApi,
                          private val repositoryStore: RepositoryStore,
                          private val remoteConfigWrapper: RemoteConfigWrapper) : BaseGateway(),
    AbTestManager {

    override suspend fun updateFlag(flag: Boolean) {
        repositoryStore.updateFlag(flag)
    }

    /**
     * BaseGateway's toResponse wraps the raw fetch, so loadState can match Success or Failure.
     */
    override suspend fun inAppReviewShow(): Response<CloakingData> {
        return toResponse(repositoryApi.fetchReviewShow())
    }

    override fun observeField(fieldKey: String, activatedAction: (Any) -> Unit) {
        remoteConfigWrapper.observe(fieldKey, activatedAction)
    }

    /**
     * The cloaking answer as the review use case reads it; no answer counts as nothing to show.
     */
    override suspend fun loadState(): ReviewState =
        when (val result = inAppReviewShow()) {
            is Success -> ShowState(ReviewOptions(isEnabled = result.value.show))
            is Failure -> ReadyState(emptyList())
        }
}
