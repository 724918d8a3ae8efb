package unnamed

interface HasViewModelStore {

    /**
     * Read-only for callers; each implementer supplies its own R50.
     */
    val viewModelStore: R50
}
