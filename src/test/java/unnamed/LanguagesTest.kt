/*
 * Tests the languages screen as the drawer of the main screen opens it. It checks that selecting a
 * language stores the choice, updates the check mark and changes both the default Locale and the
 * activity's configuration. It also checks the default language picked for a Malay device. Because
 * these tests change the JVM-wide default Locale, the value from before the test is captured and
 * restored in tearDown.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.master.unblockweb.R
import com.master.unblockweb.presentation.languages.LanguagesFragment
import com.master.unblockweb.presentation.main.MainActivity
import com.master.unblockweb.presentation.main.MainFragment
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The languages list as the main screen's drawer opens it. */
@RunWith(RobolectricTestRunner::class)
class LanguagesTest {
    /**
     * Captured when the test instance is built, before any test changes the default, so tearDown
     * can put it back.
     */
    private val defaultLocale = Locale.getDefault()
    @get:Rule
    val appRule = AppRule()
    private val backend get() = appRule.backend

    @After
    fun tearDown() {
        Locale.setDefault(defaultLocale)
    }

    /**
     * The names of the rows whose check mark is visible. Exactly one row is expected to be checked
     * at a time.
     */
    private fun RecyclerView.checked() = rows().filter { it.findViewById<View>(R.id.check).visibility == View.VISIBLE }
        .map { it.findViewById<TextView>(R.id.name).text.toString() }

    @Test
    fun selectingALanguageStoresItAndTheScreenTakesItsLocale() {
        launchAndSettle()
        val main = open(MainActivity::class.java)
        // The drawer's list is the list_servers RecyclerView; the languages entry is found by its
        // menu title.
        main.findViewById<RecyclerView>(R.id.list_servers).tapRow(R.id.menu_item_title, main.getString(R.string.menu_languages))
        val languages = main.shownFragment() as LanguagesFragment
        val list = languages.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The list is expected to hold 15 languages once loaded.
        idleUntil { list.adapter?.itemCount == 15 }
        assertEquals(listOf("English"), list.checked())
        assertNotNull(list.rows()[0].findViewById<ImageView>(R.id.flag).drawable)

        list.tapRow(R.id.name, "Deutsch")
        assertSoon { list.checked() == listOf("Deutsch") }
        // A new LanguageRepository reads the stored selection. "Deutsch" is expected to be stored
        // with country code "de".
        assertEquals("de", LanguageRepository(RuntimeEnvironment.getApplication()).getSelectedLanguage()!!.countryCode)

        // Going back to the main screen is where the chosen locale is expected to be applied to
        // both the JVM default and the activity resources.
        main.onBackPressedDispatcher.onBackPressed()
        assertSoon { main.shownFragment() is MainFragment }
        assertEquals("de", Locale.getDefault().language)
        assertEquals("de", main.resources.configuration.locales[0].language)
    }

    @Test
    fun aMalayDeviceHasBahasaMalaysiaAsItsLanguage() {
        Locale.setDefault(Locale("ms", "MY"))
        // With the default Locale set to ms_MY, the default language resolves to "Bahasa
        // Malaysia".
        assertEquals("Bahasa Malaysia", LanguageRepository(RuntimeEnvironment.getApplication()).getDefaultLanguage().name)
    }
}
