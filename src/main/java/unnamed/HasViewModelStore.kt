package unnamed

import androidx.lifecycle.ViewModelStore

interface HasViewModelStore {

    /**
     * Read-only for callers; each implementer supplies its own ViewModelStore.
     */
    val viewModelStore: ViewModelStore
}
