/*
 * Identifies a user and a device; every field defaults to null or empty.
 */
package unnamed

data class Identity(
    val userId: String? = null,
    val deviceId: String? = null,
    val userProperties: Map<String, Any> = emptyMap(),
)
