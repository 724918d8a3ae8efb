/*
 * Holds the current identity and replaces it with a state that defaults to Updated; the builder
 * collects a name and email until commit.
 */
package unnamed

interface IdentityManager {

    val identityBuilder: IdentityBuilder

    val identity: Identity

    val isInitialized: Boolean

    fun setIdentity(identity: Identity, mode: IdentityState = IdentityState.Updated)

    fun setIdentityData(identityData: IdentityData)

    interface IdentityBuilder {
        fun withName(name: String): IdentityBuilder
        fun withEmail(email: String): IdentityBuilder
        fun commit()
    }
}
