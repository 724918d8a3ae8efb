package unnamed

import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Ui5App::class)
class LanguagesTest {
    private val defaultLocale = Locale.getDefault()

    @After
    fun stop() {
        stopKoin()
        Locale.setDefault(defaultLocale)
    }

    @Test
    fun selectingStoresTheLanguageAndTheHostAppliesIt() {
        val app = RuntimeEnvironment.getApplication()
        startKoin {
            modules(module {
                single<LanguageStore> { LanguageRepository(app) }
                factory<ItemStore<Language>> { ItemStoreImpl(get()) }
            })
        }
        val viewModel = LanguagesViewModel()
        idleUntil { viewModel.languagesLiveData.value != null }
        val languages = viewModel.languagesLiveData.value!!
        assertEquals(15, languages.size)
        assertEquals(listOf("en"), languages.filter { it.isSelected }.map { it.countryCode })

        viewModel.selectLanguage(languages.first { it.countryCode == "de" })
        idleUntil { viewModel.selectedLanguage != null && viewModel.languagesLiveData.value!!.first { it.isSelected }.countryCode == "de" }
        // A new store on the same file (as after a restart) reads the choice.
        assertEquals("de", LanguageRepository(app).getSelectedLanguage()!!.countryCode)

        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        (host as LanguageHost).setLanguage(viewModel.selectedLanguage!!.countryCode)
        assertEquals("de", Locale.getDefault().language)
        assertEquals("de", host.resources.configuration.locales[0].language)
        assertEquals("de", app.resources.configuration.locales[0].language)
    }
}
