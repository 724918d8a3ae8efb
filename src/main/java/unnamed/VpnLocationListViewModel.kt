/*
 * Loads the cached locations of one type into locations and checks each tapped location against
 * the account before passing it on. Both steps run in viewModelScope, so the LiveData values are
 * set on the main thread and the work stops when the model is cleared.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * One tab of the free user's location list. A location the account may use is handed on as
 * selectedLocation; a premium location chosen by a free account raises premiumUnlockEvent.
 */
class VpnLocationListViewModel : BaseViewModel() {
    private val connectionRepository: ConnectionRepository by inject()
    private val accountGateway: AccountGateway by inject()

    private val _locations = MutableLiveData<List<Location>>()
    val locations: LiveData<List<Location>>
        get() = _locations

    val premiumUnlockEvent = SingleLiveEvent<Void?>()
    val selectedLocation = SingleLiveEvent<Location>()

    fun setLocationType(locationType: LocationType) {
        viewModelScope.launch {
            // A type with nothing cached replaces any earlier list with an empty one.
            _locations.value = connectionRepository.getCachedLocations(locationType) ?: emptyList()
        }
    }

    fun selectLocation(location: Location, locationType: LocationType) {
        viewModelScope.launch {
            // The account is read on every tap, so an upgrade counts from the next choice on.
            val premium = accountGateway.getAccount().toAccountType() == AccountType.PREMIUM
            if (location.getLocationType() == LocationType.PREMIUM && !premium) {
                // The event has no payload, so null is its value; non-premium locations pass for
                // every account.
                premiumUnlockEvent.value = null
            } else {
                selectedLocation.value = location
            }
        }
    }
}
