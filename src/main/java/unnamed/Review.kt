/*
 * Builds the answer to whether the rate-us prompt is shown. CloakingService fetches review/, and
 * CloakingRepositoryImpl turns any thrown exception into an ApiErrorResult whose status and detail
 * code are both -1. RememberRepositoryImpl writes the review_shown flag. DefaultRepositoryImpl
 * answers show_rate_us by reading that same flag back from the remember store. The remaining types
 * are plain holders, markers and aliases for these interfaces.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import retrofit2.http.GET

/**
 * The in-app review gate: the cloaking API says whether to ask for a review (review/).
 */
data class CloakingData(val show: Boolean)

data class ReviewOptions(val isEnabled: Boolean = false) : UseCase.Params

class ReviewItem : UseCase.Response

sealed class ReviewState

class ReadyState(val items: List<ReviewItem>) : ReviewState()

class ShowState(val options: ReviewOptions) : ReviewState()

class ListResult<R>(val errors: List<DomainError>)

typealias DomainError = ErrorDetail

interface AbTestManager {
    suspend fun updateFlag(flag: Boolean)
    suspend fun inAppReviewShow(): Response<CloakingData>
    fun observeField(fieldKey: String, activatedAction: (Any) -> Unit)
    suspend fun loadState(): ReviewState
}

interface CloakingService {
    @GET("review/")
    suspend fun fetchReviewShow(): ApiResponse<CloakingData>
}

typealias RestApiService = CloakingService

interface RepositoryApi {
    suspend fun fetchReviewShow(): ApiResult<CloakingData>
}

typealias CloakingRepository = RepositoryApi

class CloakingRepositoryImpl(private val service: CloakingService) : RepositoryApi {
    /**
     * Any exception, whether from the call or from executeRequest, becomes an error result that
     * carries the exception's message, which may be null.
     */
    override suspend fun fetchReviewShow(): ApiResult<CloakingData> =
        try {
            service.fetchReviewShow().executeRequest { it }
        } catch (e: Exception) {
            ApiErrorResult(-1, listOf(ErrorDetail(message = e.message, code = -1)))
        }
}

interface RepositoryStore {
    suspend fun updateFlag(flag: Boolean)
}

typealias RememberRepository = RepositoryStore

/**
 * Remembers whether the review was asked for, in the "remember" store.
 */
class RememberRepositoryImpl(private val prefs: RememberStore) : RepositoryStore {
    /**
     * Writes review_shown, the same key DefaultRepositoryImpl reads when asked for show_rate_us.
     */
    override suspend fun updateFlag(flag: Boolean) = prefs.setValue("review_shown", flag)
}

/**
 * Remote settings read by key (A/B test "aa_test", "show_rate_us"). No remote-config service is
 * wired: show_rate_us comes from the cloaking API, the others keep their default value.
 */
interface RemoteConfigWrapper {
    fun observe(key: String, action: (Any) -> Unit)
}

typealias DefaultRepository = RemoteConfigWrapper

class DefaultRepositoryImpl(private val remember: RememberStore) : RemoteConfigWrapper {
    /**
     * aa_test always yields "a", handed to the action at once on the caller's thread.
     */
    private val defaults = mapOf<String, Any>("aa_test" to "a", "show_rate_us" to false)

    override fun observe(key: String, action: (Any) -> Unit) {
        // show_rate_us is the cloaking API's review answer, kept in the remember store at start.
        if (key == "show_rate_us") GlobalScope.launch(Dispatchers.Main) { action(remember.getBoolean("review_shown").first() ?: false) }
        else defaults[key]?.let(action)
    }
}
