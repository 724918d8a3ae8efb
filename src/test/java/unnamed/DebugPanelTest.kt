/*
 * Checks that the debug panel writes its choices to storage and shows them again when it is opened
 * a second time. Each screen is hosted in a bare AppCompatActivity by host and driven through the
 * shared tap, rows and assertSoon helpers. Stored values are read back either through a new
 * DataStorePreferences or through the DebugSettings that the Koin graph provides. The second test
 * calls launchAndSettle before hosting anything, so the app's start-up has already run when the
 * panel opens.
 */
package unnamed

import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.master.unblockweb.R
import com.master.unblockweb.presentation.debug.root.DebugPanelRoot
import com.master.unblockweb.presentation.debug.serverconfigs.DebugServerConfigFragment
import com.master.unblockweb.presentation.debug.usertype.UserTypeDebugFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * The debug panel in a host that shows it (nothing in the app opens it): its graph nav_debug, and
 * the user-type screen on its own.
 */
@RunWith(RobolectricTestRunner::class)
class DebugPanelTest {
    @get:Rule
    val appRule = AppRule()
    private val backend get() = appRule.backend

    /**
     * The fragment is added straight into the activity's content view and made the primary
     * navigation fragment, so its child back stack takes part in back handling. commitNow attaches
     * it synchronously, before the looper is run.
     */
    private fun host(fragment: Fragment): FragmentActivity {
        val activity = open(AppCompatActivity::class.java)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment)
            .setPrimaryNavigationFragment(fragment).commitNow()
        // The condition is already true; the call only gives queued main-looper work a chance to
        // run, as tap does after a click.
        idleUntil { true }
        return activity
    }

    @Test
    fun twoStoresOfOneNameShareTheirFile() = runBlocking<Unit> {
        // The two DataStorePreferences instances share only the name "debug_prefs". A value
        // written by the first and read by the second therefore shows that the name alone selects
        // the backing store.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        DataStorePreferences(app, "debug_prefs", false).setValue(DebugSettings.KEY_CHECKED, true)
        assertEquals(true, DataStorePreferences(app, "debug_prefs", false).getBoolean(DebugSettings.KEY_CHECKED).first())
    }

    @Test
    fun serverConfigsAndUserTypeAreStoredAndShownAgain() {
        launchAndSettle()
        val panel = host(NavHostFragment.create(R.xml.nav_debug))
        assertTrue(panel.shownFragment() is DebugPanelRoot)
        panel.tap(R.id.server_configs_button)
        assertTrue(panel.shownFragment() is DebugServerConfigFragment)
        val servers = panel.findViewById<RecyclerView>(R.id.recycler_servers)
        // The server list is expected to bind five rows once its data arrives.
        assertSoon { servers.adapter?.itemCount == 5 }
        // rows() lays the list out first, so index 2, the third row, exists as a child view before
        // it is clicked.
        servers.rows()[2].performClick()
        val countries = panel.findViewById<TextView>(R.id.text_selected_countries)
        // Clicking that row is expected to set the selected-countries label to "United States".
        assertSoon { countries.text == "United States" }
        panel.tap(R.id.switch_checked)
        val settings = GlobalContext.get().get<DebugSettings>()
        // getBoolean returns a flow and first() takes its current value. runBlocking is needed
        // because the assertSoon condition is not a suspend lambda.
        assertSoon { runBlocking { settings.getBoolean(DebugSettings.KEY_CHECKED).first() } == true }

        // The user-type screen is hosted alone in its own activity, with no navigation graph
        // around it.
        val userType = host(UserTypeDebugFragment())
        userType.tap(R.id.premium_button)
        assertSoon { userType.findViewById<android.view.View>(R.id.premium_button).isSelected }

        // Opened again, the screens show what was stored.
        val again = host(NavHostFragment.create(R.xml.nav_debug))
        // A fresh panel comes from the same graph. Only stored values can make it show the earlier
        // choices.
        again.tap(R.id.server_configs_button)
        assertSoon { again.findViewById<TextView>(R.id.text_selected_countries).text == "United States" }
        // The switch is read without waiting, because the assertSoon just above has already let
        // the screen load its stored state.
        assertTrue(again.findViewById<CompoundButton>(R.id.switch_checked).isChecked)
        val typeAgain = host(UserTypeDebugFragment())
        assertSoon { typeAgain.findViewById<android.view.View>(R.id.premium_button).isSelected }
        // The two buttons act as a pair: after a premium choice the free button must not be
        // selected.
        assertEquals(false, typeAgain.findViewById<android.view.View>(R.id.free_button).isSelected)
    }
}
