/*
 * Shared Robolectric helpers that the test classes use to open activities, find the fragment a
 * navigation host shows, tap views and list rows, and wait on the main looper. Each tapping helper
 * ends by running the looper, so work posted by the click is done before the caller asserts.
 * assertSoon and nextStarted rely on idleUntil to run the looper until their condition holds.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opens a screen's activity as its intent starts it (created, started, resumed). */
fun <T : Activity> open(screen: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(screen, intent).setup().get()

/** The fragment that the activity's navigation host shows. */
fun FragmentActivity.shownFragment(): Fragment =
    supportFragmentManager.fragments.first { it is NavHostFragment }.childFragmentManager.fragments.last()

/** Taps the view and lets the main looper run. */
fun Activity.tap(id: Int) {
    findViewById<View>(id).performClick()
    idleUntil { true }
}

/** The shown rows of a list, laid out on a tall screen. */
fun RecyclerView.rows(): List<View> {
    // A measure spec of 0 is UNSPECIFIED with size 0. The fixed 1080x4000 layout then makes the
    // list create child views for every row that fits; rows beyond that height are not returned.
    measure(0, 0)
    layout(0, 0, 1080, 4000)
    return (0 until childCount).map { getChildAt(it) }
}

/** Taps the row whose text view (by id) reads the text, and lets the main looper run. */
fun RecyclerView.tapRow(textId: Int, text: String) {
    // first() throws when no shown row has that text, so a missing entry fails the test here.
    rows().first { it.findViewById<TextView>(textId).text == text }.performClick()
    idleUntil { true }
}

/**
 * Starts the app as launchApp does and lets the splash finish its animations (it opens its next
 * screen a second time when its loading bar ends); forgets the screens it started.
 */
fun launchAndSettle(): String {
    val next = launchApp()
    // Advances the looper clock by five seconds so the splash's timed animations and its second
    // start of the next screen both finish.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5))
    // Clears the queue of started intents, so a later nextStarted sees only activities started
    // after this point.
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    return next
}

/** The next activity the app started, after the looper ran until there is one. */
fun nextStarted(): Intent? {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var next: Intent? = null
    // The lambda stores each polled intent in next, and the loop stops at the first non-null one.
    idleUntil { next = app.nextStartedActivity; next != null }
    return next
}

/** Runs the main looper until the condition holds; fails if it never does. */
fun assertSoon(condition: () -> Boolean) {
    idleUntil(condition)
    // The condition is checked once more after the wait, so a condition that never held fails the
    // assertion instead of passing silently.
    org.junit.Assert.assertTrue(condition())
}
