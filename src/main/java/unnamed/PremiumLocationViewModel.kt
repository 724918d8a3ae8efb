/*
 * Holds the premium location list, the chosen location and a loading flag as LiveData for a
 * screen. Construction starts getLocation, which loads the cached ALL locations through
 * LocalLocationsLoader, refreshing first through LocationsRefresher when nothing is cached. Each
 * use case result is unwrapped with use, which routes success or failure to a private handler.
 * Every update uses postValue, which works off the main thread, since most of them run inside
 * GlobalScope coroutines.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class PremiumLocationViewModel : BaseViewModel() {

    private val vpnRepository: ConnectionRepository by inject()
    private val tracker: AnalyticsTracker by inject()

    private val locations = MutableLiveData<List<Location>>()
    private val selectedLocation = MutableLiveData<Location>()
    private val loading = MutableLiveData<Boolean>()

    /**
     * Runs at construction, so loading starts before any observer attaches; LiveData then hands
     * the latest posted value to each new observer.
     */
    init {
        getLocation()
    }

    fun getSelectedLocation(): LiveData<Location> = selectedLocation
    fun getLoading(): LiveData<Boolean> = loading
    fun getLocations(): LiveData<List<Location>> = locations

    /**
     * Stored locations of one type, as the premium list reads them.
     */
    class LocalLocationsLoader(private val repository: ConnectionRepository) : UseCase2<LocalLocationsLoader.Params, LocalLocationsLoader.Data>() {
        /**
         * A null cache gives failure, but an empty list still counts as success and is posted as
         * is.
         */
        override suspend fun run(params: Params): UseCaseResult<Data> =
            repository.getCachedLocations(params.type)?.let { success(Data(it)) } ?: failure()

        data class Params(val type: LocationType)
        data class Data(val locations: List<Location>)
    }

    fun getLocation() {
        // Cached locations only signal which path to take; the list shown always comes from
        // LocalLocationsLoader, after a refresh when none are cached.
        GlobalScope.launch {
            // Use the stored locations when there are any, otherwise fetch them first.
            vpnRepository.getCachedLocations(LocationType.ALL)?.let {
                loadLocalLocation()
            } ?: run {
                refreshLocations()
                loadLocalLocation()
            }
        }
    }

    fun selectLocation(vpnLocation: Location) {
        saveCountry(vpnLocation.name)
        selectedLocation.postValue(vpnLocation)
    }

    fun saveCountry(country: String) {
        tracker.setCountry(country)
    }

    /**
     * Loading is raised and held for at least one second before the refresh runs. Both result
     * handlers only clear it, so the list is updated by a later loadLocalLocation call.
     */
    suspend fun refreshLocations() {
        loading.postValue(true)

        delay(1000L)

        LocationsRefresher(vpnRepository).execute(DefaultOptions())
            .await().use(
                ::onRefreshResult,
                ::onRefreshError
            )
    }

    private fun onRefreshError(failure: Failure<ClientEvent>) {
        loading.postValue(false)
    }

    private fun onRefreshResult(event: ClientEvent) {
        loading.postValue(false)
    }

    /**
     * On failure, handleError from BaseViewModel runs and locations keeps its previous value.
     */
    suspend fun loadLocalLocation() {
        LocalLocationsLoader(vpnRepository)
            .execute(LocalLocationsLoader.Params(LocationType.ALL))
            .await()
            .use(
                ::applyLocalLocations,
                ::onLocalLoadFailed
            )
    }

    private fun applyLocalLocations(data: LocalLocationsLoader.Data) {
        locations.postValue(data.locations)
    }

    private fun onLocalLoadFailed(errors: Failure<LocalLocationsLoader.Data>) {
        handleError()
    }

    /**
     * Reposts the cached list without a refresh and leaves loading unchanged.
     */
    fun cancelLoadingAnimation() {
        GlobalScope.launch { loadLocalLocation() }
    }
}
