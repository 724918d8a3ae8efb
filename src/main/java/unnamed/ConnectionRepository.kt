/*
 * Location access for the VPN screens. The repository refreshes the list from the API and
 * otherwise reads the stored list and the selected location through LocationGateway. The API
 * client sends its request through RestApiDispatcher. Only refreshLocations goes to the network;
 * every other call reads storage.
 */
package unnamed

/**
 * The VPN locations: fetched from the backend (ConnectionApi), kept in LocationStorage.
 */
interface ConnectionRepository {
    suspend fun refreshLocations(): Response<List<Location>>
    /**
     * Null means nothing is stored for the type; BasicLocationViewModel treats that as the signal
     * to refresh.
     */
    suspend fun getCachedLocations(locationType: LocationType): List<Location>?
    fun getSavedLocation(): Location?
    fun getDefaultLocation(type: LocationType): Location?
    fun saveSelectedLocation(location: Location)
    fun currentLocation(): Location?
    fun getConnections(type: ConnectionType): List<Location>?
}

typealias LocationsGateway = ConnectionRepository

class ConnectionRepositoryImpl(
    private val connectionApi: ConnectionApi,
    private val locationGateway: LocationGateway
) : ConnectionRepository {
    override suspend fun refreshLocations(): Response<List<Location>> {
        val result = connectionApi.getLocations().toResponse()
        // The list is saved only on Success, so a failed refresh writes nothing. The result is
        // returned to the caller in both cases.
        if (result is Success) locationGateway.saveLocations(result.value)
        return result
    }

    override suspend fun getCachedLocations(locationType: LocationType): List<Location>? =
        locationGateway.getLocations(locationType)
    override fun getSavedLocation(): Location? = locationGateway.getSelectedLocation()

    /** The first stored location of the tier. */
    override fun getDefaultLocation(type: LocationType): Location? = locationGateway.getLocations(type)?.firstOrNull()

    override fun saveSelectedLocation(location: Location) = locationGateway.saveSelectedLocation(location)

    /**
     * Performs the same read as getSavedLocation.
     */
    override fun currentLocation(): Location? = locationGateway.getSelectedLocation()

    override fun getConnections(type: ConnectionType): List<Location>? = locationGateway.getLocations(type)
}

interface ConnectionApi {
    suspend fun getLocations(): ApiResult<List<Location>>
}

class ConnectionApiImpl(private val dispatcher: RestApiDispatcher) : ConnectionApi {
    override suspend fun getLocations(): ApiResult<List<Location>> =
        dispatcher.request { getLocation().executeRequest { it } }
}
