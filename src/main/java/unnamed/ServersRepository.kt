/*
 * LocationGateway and ConnectionRepository are looked up in the global Koin context on every call.
 * If Koin is not started or a binding is absent, every list is empty, the selected server is null
 * and selectServer does nothing. groups buckets locations by their flag field, and LinkedHashMap
 * keeps the first-seen order.
 */
package unnamed

import org.koin.core.context.GlobalContext

/**
 * The Java server lists over the program's own location data (LocationGateway, ConnectionRepository),
 * grouped by country: free, premium-only ("VIP") and all locations (the premium user's list). The
 * selected server is the location the home screen connects to.
 */
open class ServersRepository {
    private fun locations(): LocationGateway? = GlobalContext.getOrNull()?.getOrNull<LocationGateway>()
    private fun connections(): ConnectionRepository? = GlobalContext.getOrNull()?.getOrNull<ConnectionRepository>()

    private fun groups(type: LocationType, filter: (Location) -> Boolean = { true }): List<ServerGroup> {
        val groups = LinkedHashMap<String, ServerGroup>()
        locations()?.getLocations(type).orEmpty().filter(filter).forEach {
            // For example, flags DE, US, DE give a DE group with two servers, then a US group with
            // one.
            groups.getOrPut(it.flag) { ServerGroup(it.flag) }.servers.add(Server(it))
        }
        return groups.values.toList()
    }

    fun getFreeServers(): List<ServerGroup> = groups(LocationType.ALL) { it.type == AccessType.FREE }

    fun getVipServers(): List<ServerGroup> = groups(LocationType.ALL) { it.type == AccessType.PREMIUM }

    fun getPremiumServers(): List<ServerGroup> = groups(LocationType.ALL)

    fun getSelectedServer(): Server? = connections()?.currentLocation()?.let { Server(it) }

    fun selectServer(server: Server) {
        connections()?.saveSelectedLocation(server.location)
    }
}
