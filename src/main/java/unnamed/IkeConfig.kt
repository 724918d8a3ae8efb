/*
 * Data holder for a domain, username, password and an optional enable flag.
 */
package unnamed

data class IkeConfig(val domain: String,
                     val username: String,
                     val password: String,
                     val enable: Boolean?) {
}
