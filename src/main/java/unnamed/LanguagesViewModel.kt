/*
 * Loads the language list from an item store on creation and publishes it as one-shot LiveData;
 * choosing a different language saves it through a use case and, on success, records it and
 * reloads the list.
 */
package unnamed

import androidx.lifecycle.LiveData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LanguagesViewModel : BaseViewModel(), KoinComponent {
    private val _languagesLiveData = SingleLiveEvent<List<Language>>()
    private val languageRepository by inject<ItemStore<Language>>()

    var selectedLanguage: Language? = null

    val languagesLiveData: LiveData<List<Language>>
        get() = _languagesLiveData

    init {
        loadLanguages()
    }

    fun selectLanguage(language: Language) {
        // Picking the current language again is ignored, so no save or reload runs.
        if (language == selectedLanguage) {
            return
        }
        changeSelectedLanguage(language)
    }

    private fun changeSelectedLanguage(language: Language) {
        GlobalScope.launch(launchContext) {
            SelectLanguageUseCase(languageRepository)
                .execute(SelectLanguageUseCase.Params(language)).await()
                .success {
                    // selectedLanguage changes only after a successful save, so a failed save
                    // keeps the old choice.
                    selectedLanguage = language
                    loadLanguages()
                }
        }
    }

    private fun loadLanguages() {
        GlobalScope.launch(launchContext) {
            val languagesDeferred = LoadLanguagesUseCase(languageRepository).execute(RefreshParams())
            // Only a successful result is posted; postValue allows posting from a background
            // thread.
            languagesDeferred.await().success { languages ->
                _languagesLiveData.postValue(languages.languages())
            }
        }
    }
}
