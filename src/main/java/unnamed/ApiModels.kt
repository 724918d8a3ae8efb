/*
 * Request and response shapes for the backend. DeviceInfo2 and RequestPayload have identical
 * fields. SupportEmail allows nulls where SupportEmailInfo does not. SubscriptionState is turned
 * into an AccountType through its numeric state.
 */
package unnamed

/**
 * Bodies of the backend calls (PremiumApi) and the app-side forms they map to (ModelMappers).
 */
data class DeviceInfo2(
    val build: Int,
    val id: String,
    val model: String,
    val connection: String,
    val release: String,
    val sdk: Int,
    val packageName: String
)

data class RequestPayload(
    val build: Int,
    val id: String,
    val model: String,
    val connection: String,
    val release: String,
    val sdk: Int,
    val packageName: String
)

data class PushTokenRequest(val token: String)

typealias RequestParams = PushTokenRequest

data class SupportEmail(val message: String?, val title: String?)

data class SupportEmailInfo(val message: String, val title: String)

data class SubscriptionState2(val state: Int)

data class SubscriptionState(val state: Int)

data class AppVersion(val versionCode: Int)

data class VerifySubscription(
    val restore: Int,
    val os: Int?,
    val bundle: String?,
    val productId: String?,
    val token: String?,
    val orderId: String?,
    val screen: String?
)

class ClientEvent

class DefaultOptions

/**
 * Backend account types: 1 free, 2 premium (the values the debug panel sends).
 */
enum class AccountType(private val value: Int) {
    FREE(1), PREMIUM(2);

    fun value() = value
}

/**
 * Finds the enum entry whose value equals state: 1 gives FREE and 2 gives PREMIUM. Any other
 * number gives null instead of throwing.
 */
fun SubscriptionState.map(): AccountType? = AccountType.values().firstOrNull { it.value() == state }
