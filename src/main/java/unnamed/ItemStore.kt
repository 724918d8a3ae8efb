package unnamed

/**
 * Exposes the current and last Language plus the full list; additions go through addItem.
 */
interface ItemStore {
    val current: Language
    val last: Language
    val items: List<Language>

    fun addItem(item: Language)
}
