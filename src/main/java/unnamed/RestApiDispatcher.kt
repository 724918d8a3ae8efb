package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RestApiDispatcher : KoinComponent {
    private val tag: String = RestApiDispatcher::class.java.simpleName

    private val api: PremiumApi by inject()

    suspend fun <T> request(function: suspend PremiumApi.() -> ApiResult<T>): ApiResult<T> {
        // When offline the API is never called, and the caller gets a NO_CONNECTION error result.
        return if (NetworkMonitor.isConnected()) {
            requestWrapper(function)
        } else {
            val errorCode = ErrorCode.NO_CONNECTION
            ApiErrorResult(
                    errorCode.code,
                    listOf(ErrorDetail(null, null, 0, errorCode.code))
            )
        }
    }

    // Resolves the injected API from a coroutine launched in the global scope.
    private suspend fun awaitApi(): PremiumApi {
        return suspendCoroutine { continuation ->
            GlobalScope.launch {
                continuation.resume(api)
            }
        }
    }

    /**
     * Any Exception thrown by the call becomes an ApiErrorResult with code -1, so callers get a
     * result instead of an exception; a cancellation of the caller is passed on.
     */
    private suspend fun <T> requestWrapper(function: suspend PremiumApi.() -> ApiResult<T>): ApiResult<T> {
        return try {
            this.awaitApi().function()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApiErrorResult(
                    -1,
                    listOf(
                            ErrorDetail(
                                    message = e.message ?: "Unknown error",
                                    code = -1
                            )
                    )
            )
        }
    }
}
