/*
 * Turns Retrofit responses into ApiResult, then into the app's Response type. executeRequest
 * decides between success and failure. toResponse maps ApiSuccess to Success and ApiErrorResult to
 * Failure, and it keeps the code and the error list.
 */
package unnamed

import com.google.gson.Gson

/**
 * Result of one backend call: ApiSuccess (ApiSuccess.kt) with the mapped body, or ApiErrorResult.
 */
sealed class ApiResult<out R>

class ApiErrorResult(val code: Int, val errors: List<ErrorDetail>) : ApiResult<Nothing>()

data class ErrorDetail(
    val message: String? = null,
    val description: String? = null,
    val track: Int = 0,
    val code: Int = 0
)

enum class ErrorCode(val code: Int) {
    NO_CONNECTION(-2)
}

/**
 * Error body of the backend.
 */
data class ApiErrorData(val error: String?, val description: String?, val track: Int?, val user: Int?)

data class ApiError(val error: String, val description: String, val track: Int, val user: Int)

/**
 * What every PremiumApi call returns: the HTTP response with its typed body.
 */
typealias ApiResponse<T> = retrofit2.Response<T>

/**
 * A 2xx answer with a body becomes ApiSuccess of the mapped body; any other answer becomes an
 * ApiErrorResult with the HTTP code and the backend's error body.
 */
fun <T, R> ApiResponse<T>.executeRequest(map: (T) -> R): ApiResult<R> {
    val body = body()
    /**
     * A 2xx answer with a null body, such as a 204, falls through to the error branch.
     */
    if (isSuccessful && body != null) return ApiSuccess(map(body))
    /**
     * Any exception while reading or parsing the error body is caught and leaves error null. The
     * detail then falls back to the HTTP status message, no description and track 0.
     */
    val error = try {
        Gson().fromJson(errorBody()?.string(), ApiErrorData::class.java)?.toApiError()
    } catch (e: Exception) {
        null
    }
    /**
     * Exactly one ErrorDetail is built, and its code repeats the HTTP status: a 404 gives
     * ApiErrorResult(404, [detail with code 404]).
     */
    return ApiErrorResult(
        code(),
        listOf(ErrorDetail(error?.error ?: message(), error?.description, error?.track ?: 0, code()))
    )
}

fun <T> ApiResult<T>.toResponse(): Response<T> =
    when (this) {
        is ApiSuccess -> Success(value)
        is ApiErrorResult -> Failure(code, errors)
    }
