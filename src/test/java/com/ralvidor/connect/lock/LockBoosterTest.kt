/*
 * Exercises the lock-screen booster end to end under Robolectric. It covers the screen-on
 * broadcast that opens LockActivity and the settings switch that turns it off. It follows a
 * bandwidth boost from its tile through LockProgressActivity's success panel to the screens opened
 * afterwards, then checks the slide-to-unlock gesture and a progress screen destroyed before its
 * steps finish. Before each test, a sticky ACTION_BATTERY_CHANGED with level 72 is in place for
 * the battery tile. Only the last test swaps RxJava's schedulers for a TestScheduler, and it
 * resets them in finally so other tests keep real time.
 */
package com.ralvidor.connect.lock

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.master.unblockweb.R
import com.ralvidor.connect.CApplication
import com.ralvidor.connect.main.MainActivity
import com.ralvidor.connect.premium.PremiumPriceActivity
import com.ralvidor.connect.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.BoostType
import unnamed.idleUntil
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = CApplication::class)
class LockBoosterTest {

    /** The battery state the device keeps as a sticky broadcast. */
    @Before
    fun battery() {
        // The battery tile reads this sticky intent, so it shows "72%".
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 72))
    }

    private fun tiles(lock: LockActivity): RecyclerView {
        // Rows are bound only after measure and layout; without them
        // findViewHolderForAdapterPosition gives null.
        val list = lock.findViewById<RecyclerView>(R.id.activity_lock_recycler_view)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return list
    }

    @Test
    fun screenOnOpensTheLockScreenWhileTheSettingAllows() {
        val app = RuntimeEnvironment.getApplication()
        // After this lock screen is built, the queue is cleared, so the next started activity can
        // only come from the broadcast.
        Robolectric.buildActivity(LockActivity::class.java).setup()
        shadowOf(app).clearNextStartedActivities()

        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LockActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // The click flips the switch from its default, the state that the first half shows lets
        // the lock screen open.
        settings.findViewById<SwitchCompat>(R.id.activity_settings_lock_switch_compat).performClick()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_ON))
        shadowOf(Looper.getMainLooper()).idle()
        // With the setting off, screen-on starts nothing.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aBoostRunsToItsSuccessPanelThenAFreeUserGetsThePaywall() {
        val lock = Robolectric.buildActivity(LockActivity::class.java).setup().get()
        val battery = tiles(lock).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("72%", battery.findViewById<TextView>(R.id.item_lock_value_text_view).text.toString())
        val bandwidth = tiles(lock).findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(lock.getString(R.string.boost_bandwidth), bandwidth.findViewById<TextView>(R.id.item_lock_boost_title_text_view).text.toString())
        // Tapping the tile closes the lock screen and starts LockProgressActivity.
        bandwidth.findViewById<View>(R.id.item_lock_boost_root_constraint_layout).performClick()
        assertTrue(lock.isFinishing)

        val progress = Robolectric.buildActivity(LockProgressActivity::class.java, shadowOf(lock).nextStartedActivity).setup().get()
        val success = progress.findViewById<View>(R.id.activity_lock_container_success_constraint_layout)
        assertEquals(View.GONE, success.visibility)
        // The panel stays hidden until the boost steps end.
        idleUntil { success.visibility == View.VISIBLE }
        assertEquals(progress.getString(R.string.boost_bandwidth_success),
            progress.findViewById<TextView>(R.id.activity_lock_success_title_text_view).text.toString())

        idleUntil { progress.isFinishing }
        val started = List(2) { shadowOf(progress).nextStartedActivity.component!!.className }.reversed() // latest first
        // In start order: MainActivity, then the paywall for the free test account.
        assertEquals(listOf(MainActivity::class.java.name, PremiumPriceActivity::class.java.name), started)
        val again = Robolectric.buildActivity(LockActivity::class.java).setup().get()
        // The bandwidth tile keeps the finished boost and reads 100% on a new lock screen.
        assertEquals("100%", tiles(again).findViewHolderForAdapterPosition(1)!!.itemView
            .findViewById<TextView>(R.id.item_lock_value_text_view).text.toString())
    }

    @Test
    fun aTapOnTheSlideTextSnapsBackAndOnlyADragUnlocks() {
        val lock = Robolectric.buildActivity(LockActivity::class.java).setup().get()
        val slide = lock.findViewById<View>(R.id.activity_lock_slide_to_unlock_text_view)
        // Every event uses time 0 and y 10; only the action and x change.
        fun gesture(vararg steps: Pair<Int, Float>) = steps.forEach { (action, x) ->
            slide.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))
        }
        slide.x = 16f // resting near the left edge
        // 10 px inside the view's right end, in the same parent coordinates as slide.x.
        val grip = slide.x + slide.width - 10
        // Down and up at one point is a tap: the text snaps back and nothing starts.
        gesture(MotionEvent.ACTION_DOWN to grip, MotionEvent.ACTION_UP to grip)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(lock).nextStartedActivity)

        // A 600 px drag to the right unlocks and opens the paywall.
        gesture(MotionEvent.ACTION_DOWN to grip, MotionEvent.ACTION_MOVE to grip + 600, MotionEvent.ACTION_UP to grip + 600)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PremiumPriceActivity::class.java.name, shadowOf(lock).nextStartedActivity.component!!.className)
    }

    @Test
    fun aProgressScreenLeftBeforeItsStepsEndOpensNothing() {
        // The steps' delays count on the test's clock.
        val clock = TestScheduler()
        // Both schedulers go to the one clock, since the steps may be timed on either.
        RxJavaPlugins.setSingleSchedulerHandler { clock }
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            val progress = Robolectric.buildActivity(LockProgressActivity::class.java,
                LockProgressActivity.createIntent(RuntimeEnvironment.getApplication(), BoostType.BANDWIDTH)).setup()
            clock.advanceTimeBy(2, TimeUnit.SECONDS)
            // The screen is destroyed 2 s in, before its steps are done.
            progress.pause().stop().destroy()
            // Another 10 s pass on the test clock, yet no activity may start once the screen is
            // gone.
            clock.advanceTimeBy(10, TimeUnit.SECONDS)
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(shadowOf(progress.get()).nextStartedActivity)
        } finally {
            RxJavaPlugins.reset()
        }
    }
}
