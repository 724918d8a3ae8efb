/*
 * Use case that resolves the location to use. A saved location that has a host wins. Otherwise the
 * default location for the account's tier is fetched, saved and returned. run wraps a found
 * location in success and reports failure when there is none.
 */
package unnamed

class GetSelectedLocationInteractor(
        private val locationsGateway: LocationsGateway,
        private val accountGateway: AccountGateway): UseCase2<DefaultOptions, GetSelectedLocationInteractor.Response>() {

    suspend fun getLocation(): Location? {
        val accountType = accountGateway.getAccount()
        // Only an account that maps to PREMIUM gets premium defaults; a null account or any other
        // type falls back to FREE.
        val premium = when (accountType?.map()) {
            AccountType.PREMIUM -> LocationType.PREMIUM
            else -> LocationType.FREE
        }
        val cachedLocation = locationsGateway.getSavedLocation()
        return if (cachedLocation != null && cachedLocation.host != null) {
            cachedLocation
        } else {
            val location = locationsGateway.getDefaultLocation(premium)
            location?.let { locationsGateway.saveSelectedLocation(it) }
            location
        }
    }

    override suspend fun run(params: DefaultOptions): UseCaseResult<Response> {
        val location = getLocation()
        return location?.let { success(Response(it)) } ?: failure()
    }

    data class Response(val vpnLocation: Location?): UseCase2.Output
}
