/*
 * Backs the debug server picker. servers lists the stored locations, and selectedServer and
 * checkedState follow values in PreferencesStore. Both setters write to PreferencesStore from
 * viewModelScope.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The server the debug panel picked, with the countries it serves.
 */
data class ServerConfig(val location: Location, val countries: List<String>?)

/**
 * The debug panel's server configs: every stored location, the one picked, and the switch.
 */
class DebugServerConfigViewModel(
    private val preferencesStore: PreferencesStore,
    private val connectionRepository: ConnectionRepository
) : ViewModel() {

    /**
     * A cold flow: each collector triggers a fresh read of the stored list and gets one emission,
     * which is an empty list when nothing is stored.
     */
    val servers: Flow<List<Location>> = flow {
        emit(connectionRepository.getCachedLocations(LocationType.ALL) ?: emptyList())
    }

    val selectedServer: Flow<ServerConfig?> =
        preferencesStore.observeLocation().map { it?.let { location -> ServerConfig(location, listOf(location.name)) } }

    /**
     * A missing flag reads as false.
     */
    val checkedState: Flow<Boolean> = preferencesStore.observeFlag().map { it ?: false }

    fun selectServer(location: Location) {
        viewModelScope.launch { preferencesStore.setLocation(location) }
    }

    fun updateChecked(checked: Boolean) {
        viewModelScope.launch { preferencesStore.setFlag(checked) }
    }
}
