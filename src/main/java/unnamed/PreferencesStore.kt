package unnamed

interface PreferencesStore {
    suspend fun setFlag(flag: Boolean): Unit

    /**
     * Observed values are nullable, so collectors must handle null.
     */
    fun observeFlag(): SuspendFlow<Boolean?>

    suspend fun setIndex(index: Int): Unit

    fun observeIndex(): SuspendFlow<Int?>

    suspend fun setLocation(location: VpnLocation): Unit

    fun observeLocation(): SuspendFlow<VpnLocation?>
}
