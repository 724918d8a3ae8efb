package unnamed

/**
 * A list of items with a current and a last one; additions go through addItem. The Java FAQ
 * screen keeps its rows in one; ItemStoreImpl is the app's language store.
 */
open class ItemStore<T> : SubAdapter {
    private val list = ArrayList<T>()

    open val current: T?
        get() = list.lastOrNull()
    open val last: T
        get() = list.last()
    open val items: List<T>
        get() = list

    open fun addItem(item: T) {
        list.add(item)
    }
}

/**
 * The languages: current is the chosen one (null before a choice), last the device's default;
 * addItem stores a new choice.
 */
class ItemStoreImpl(private val languageStore: LanguageStore) : ItemStore<Language>() {
    override val current: Language?
        get() = languageStore.getSelectedLanguage()
    override val last: Language
        get() = languageStore.getDefaultLanguage()
    override val items: List<Language>
        get() = languageStore.getLanguages()

    override fun addItem(item: Language) = languageStore.setLanguage(item)
}

interface LanguageProvider {
    fun getLanguages(): List<Language>
    fun setLanguage(language: Language)
    fun getSelectedLanguage(): Language?
    fun getDefaultLanguage(): Language
}

typealias LanguageStore = LanguageProvider
