package unnamed

import androidx.lifecycle.ViewModelStore

interface HasViewModelStore {

    /**
     * Read-only for callers; each implementer supplies its own R50.
     */
    val viewModelStore: ViewModelStore
}
