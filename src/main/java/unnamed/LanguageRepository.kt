/*
 * Keeps the chosen language code in private shared preferences and resolves it against a fixed
 * LanguageList. getLanguages flags the entries matching the saved language, or the locale-based
 * default when none resolves. setLanguage commits synchronously, so a following read sees the new
 * choice.
 */
package unnamed

import android.content.Context
import androidx.core.content.edit
import java.util.Locale

class LanguageRepository(
    context: Context
) : BasePreferences(), LanguageProvider {

    private val prefsName = "languages_prefs"

    private val selectedKey = "field_selected_language"
    private val prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    private val languages = LanguageList()

    private fun markSelected(list: List<Language>) {
        // Falls back when nothing is saved or the saved code matches no entry.
        val selected = getSelectedLanguage() ?: getDefaultLanguage()
        for (language in list) {
            language.isSelected = language.countryCode == selected.countryCode
        }
    }

    private fun findByCode(code: String): Language? {
        return languages.languages.find { it.countryCode == code }
    }


    private fun getSavedCode(): String? {
        return prefs.getString(selectedKey, null)
    }

    override fun getLanguages(): List<Language> {
        val languages = languages.languages
        markSelected(languages)
        return languages
    }

    override fun setLanguage(language: Language) {
        // commit = true writes before returning instead of applying in the background.
        prefs.edit(commit = true) {
            putString(selectedKey, language.countryCode)
        }
    }

    override fun getSelectedLanguage(): Language? {
        return getSavedCode()?.let(::findByCode)
    }

    override fun getDefaultLanguage(): Language {
        val userLanguage = Locale.getDefault().language
        val defaultLanguage = languages.languages.find { it.countryCode == userLanguage }
        // Compares the locale's language code, such as "en", to countryCode; without a match the
        // first entry wins, and an empty list throws.
        return defaultLanguage ?: languages.languages[0]
    }
}
