/*
 * Mutable data holder of seven fields; every field except restore is nullable.
 */
package unnamed

data class SubscriptionVerification(
    var restore: Int,
    var os: Int?,
    var bundle: String?,
    var productId: String?,
    var token: String?,
    var orderId: String?,
    var screen: String?
)
