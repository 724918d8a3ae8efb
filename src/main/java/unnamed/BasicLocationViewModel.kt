/*
 * On loadData, checks the stored location list and fetches it only when nothing is stored,
 * reporting progress through its own loading flag.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * The free user's location screen: makes sure the location list is stored before the tabs are
 * built. loadingState turns true while the list is fetched from the backend and false once the
 * stored list can be shown.
 */
class BasicLocationViewModel : BaseViewModel() {
    private val connectionRepository: ConnectionRepository by inject()

    private val _loadingState = MutableLiveData<Boolean>()
    /**
     * Renamed on the JVM because the getter would otherwise have the same signature as
     * BaseViewModel's final getLoadingState().
     */
    @get:JvmName("loadingStateLiveData")
    val loadingState: LiveData<Boolean>
        get() = _loadingState

    fun loadData() {
        viewModelScope.launch {
            // Only a null cache triggers a refresh. An empty stored list counts as present and is
            // not fetched again.
            if (connectionRepository.getCachedLocations(LocationType.ALL) == null) {
                _loadingState.value = true
                LocationsRefresher(connectionRepository).execute(DefaultOptions()).await()
            }
            // Also runs after the awaited refresh, whatever the refresh returned, so the flag
            // always ends false.
            _loadingState.value = false
        }
    }

    /**
     * The loading animation was cancelled: show what is stored.
     */
    fun cancelLoading() {
        _loadingState.value = false
    }
}
