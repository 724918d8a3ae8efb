/*
 * Lookup contract that turns a numeric id into an address string.
 */
package unnamed

interface ServerAddressResolver : IdentifiedLookup {
    fun resolveAddress(id: Long): String
}
