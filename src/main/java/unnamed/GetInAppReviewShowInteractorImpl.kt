/*
 * Decides whether an in-app review should be shown. It loads the state from the gateway and
 * resets, then sets the gateway flag true only for a ShowState whose options are enabled.
 */
package unnamed

internal class GetInAppReviewShowInteractorImpl(
    private val cloakingGateway: AbTestManager
) : GetInAppReviewShowInteractor() {
    override suspend fun run(params: ReviewOptions): ReviewResultType<ReviewItem> {
        val state: ReviewState = cloakingGateway.loadState()
        reset()
        return when (state) {
            is ReadyState -> {
                cloakingGateway.updateFlag(false)
                toResult(state.items)
            }

            is ShowState -> {
                val shouldShow = state.options.isEnabled
                cloakingGateway.updateFlag(shouldShow)
                success(ReviewItem())
            }

            else -> {
                cloakingGateway.updateFlag(false)
                defaultResult()
            }
        }
    }
}
