/*
 * Reads and writes the type index through PreferencesStore with no range check. Writes run in
 * viewModelScope and are cancelled if the model is cleared first.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The debug panel's user type: 1 free, 2 premium (AccountType values).
 */
class UserTypeDebugViewModel(private val preferencesStore: PreferencesStore) : ViewModel() {

    fun selectedType(): Flow<Int?> = preferencesStore.observeIndex()

    fun setUserType(type: Int) {
        viewModelScope.launch { preferencesStore.setIndex(type) }
    }
}
