/*
 * Defines the app's location model and the backend's raw server form, in which every field but
 * load is nullable. Also defines the access and list-type enums and the storage contract for
 * locations and the selected one.
 */
package unnamed

/**
 * One VPN location as the backend lists it (location/) and as the app stores it (LocationStorage).
 */
data class Location(
    val id: String,
    val flag: String,
    val location: String,
    val name: String,
    val type: AccessType,
    val load: Float,
    val strength: Int,
    val strengthItems: List<String>,
    val host: String? = null,
    val username: String? = null,
    val password: String? = null
) {
    /**
     * Only PREMIUM access maps to PREMIUM. ALL is never returned here, since AccessType has no
     * such value; it serves only to describe lists.
     */
    fun getLocationType(): LocationType =
        if (type == AccessType.PREMIUM) LocationType.PREMIUM else LocationType.FREE
}

typealias VpnLocationData = Location

enum class AccessType { FREE, PREMIUM }

enum class LocationType { FREE, PREMIUM, ALL }

/**
 * Backend form of a country with its servers; toCardItems makes Locations of it.
 */
data class LocationData(val servers: List<ServerData>?)

data class ServerData(
    val id: String?,
    val flag: String?,
    val location: String?,
    val name: String?,
    val type: Int?,
    val load: Float,
    val strengthItem: String?
)

interface LocationGateway {
    fun saveLocations(listLocation: List<VpnLocationData>)
    fun getLocations(locationType: LocationType): List<VpnLocationData>?
    fun saveSelectedLocation(vpnLocationData: VpnLocationData)
    fun getSelectedLocation(): VpnLocationData?
}
