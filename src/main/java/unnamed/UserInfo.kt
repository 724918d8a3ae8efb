/*
 * Mutable holder of optional user and request fields, assigned one by one after construction.
 * Every field is a nullable var that starts as null, except retries and duration. The class is
 * open, so subclasses can add fields.
 */
package unnamed

open class UserInfo {

    var headline: String? = null
    var token: String? = null
    var subtitle: String? = null
    var category: Category? = null
    var placement: Placement? = null
    var rating: Double? = null
    var score: Double? = null
    var count: Int? = null
    var label: String? = null
    var description: String? = null
    var extras: Map<String, Any>? = null
    /**
     * The in-projections accept a Callback whose first three type arguments are Event, Int and
     * String or their supertypes.
     */
    var callback: Callback<in Event, in Int, in String, Unit>? = null
    var accessToken: String? = null
    /**
     * Non-null and starts at 0, unlike most fields.
     */
    var retries: Int = 0
    var title: String? = null
    var email: String? = null
    var timestamp: Long? = null
    var expiresAt: Long? = null
    var fileName: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var imageUrl: String? = null
    var body: String? = null
    var kindCode: String? = null
    var locale: String? = null
    var message: String? = null
    var note: String? = null
    var origin: String? = null
    var phone: String? = null
    var query: String? = null
    var region: String? = null
    var session: String? = null
    var text: String? = null
    var url: String? = null
    var version: String? = null
    var webhook: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var zipCode: String? = null
    /**
     * Defaults to -1 rather than null, so a check for an unset duration must compare with -1L.
     */
    var duration: Long = -1L
}
