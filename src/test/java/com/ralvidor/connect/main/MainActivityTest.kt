/*
 * Checks the navigation drawer of MainActivity for a free and then a premium account, and the wifi
 * switch row of MenuAdapter on its own. The helpers work together: idle advances the main looper
 * in 16 ms steps while drawing the decor view; rows forces a layout of the drawer's RecyclerView
 * so its children exist; titles reads each row's name text. Koin's global context is stopped after
 * each test so the next one can start its own.
 */
package com.ralvidor.connect.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.master.unblockweb.R
import com.ralvidor.connect.custom.CustomSwitch
import com.ralvidor.connect.main.menu.MenuAdapter
import com.ralvidor.connect.settings.SettingsActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AccountGateway
import unnamed.AccountType
import unnamed.MenuItem
import unnamed.WifiMenuItem
import unnamed.SubscriptionState
import java.time.Duration

/** The Java main screen's drawer, started as the host starts a screen (the app from the manifest). */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Runs a second of frames; the drawer slides as it is drawn. */
    private fun idle(activity: MainActivity) {
        // A 1x1 bitmap is enough, since the drawing only has to happen, not produce pixels.
        val canvas = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        // Each 16 ms step is followed by one draw; 60 steps move the clock 960 ms.
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            activity.window.decorView.draw(canvas)
        }
    }

    private fun rows(activity: MainActivity): List<View> {
        val list = activity.findViewById<RecyclerView>(R.id.menu_items_list)
        // Measuring with 0,0 (unspecified specs) and laying out at 840x1920 makes the list create
        // its row views without a real window, so childCount reflects the adapter's rows.
        list.measure(0, 0)
        list.layout(0, 0, 840, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Rows are read in layout order, so comparing these titles against a list also checks the menu
     * order.
     */
    private fun titles(activity: MainActivity) = rows(activity).map { it.findViewById<TextView>(R.id.name).text.toString() }

    @Test
    fun drawerShowsTheFreeOrVipMenuAndSettingsOpensTheSettingsScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawer_layout)
        // The toolbar's left button opens the drawer; its open state is checked only after idle
        // has let the slide run.
        activity.findViewById<View>(R.id.toolbar_left_icon_image_button).performClick()
        idle(activity)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        assertEquals(listOf("Get premium", "Share", "Feedback", "Unable to connect", "Settings"), titles(activity))
        assertEquals("Free version", activity.findViewById<TextView>(R.id.menu_header_text).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.menu_premium_icon).visibility)

        // Index 4 is Settings in the five-row free list checked above; clicking it must start
        // SettingsActivity and close the drawer.
        rows(activity)[4].performClick()
        idle(activity)
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))

        // A VIP account: no "Get premium", the VIP header.
        runBlocking { GlobalContext.get().get<AccountGateway>().saveSubscriptionState(SubscriptionState(AccountType.PREMIUM.value())) }
        // A new activity is built after the premium state is saved, so its drawer is populated for
        // the VIP account.
        val vip = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(listOf("Share", "Feedback", "Unable to connect", "Settings"), titles(vip))
        assertEquals("VIP version", vip.findViewById<TextView>(R.id.menu_header_text).text.toString())
        assertEquals(View.VISIBLE, vip.findViewById<View>(R.id.menu_premium_icon).visibility)
    }

    @Test
    fun theWifiRowReportsTheUsersTogglesButNotItsOwnBinding() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The item starts checked, so the bound switch must show checked and one toggle must flip
        // the item to false.
        val wifi = WifiMenuItem().apply { icon = R.drawable.menu_settings; title = R.string.menu_settings; checked = true }
        val clicks = mutableListOf<MenuItem>()
        val adapter = MenuAdapter(activity, mutableListOf<MenuItem>(wifi))
        // Every click the adapter reports is recorded, so binding can be told apart from user
        // toggles.
        adapter.setClickListener { _, item -> clicks.add(item) }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        list.measure(0, 0)
        list.layout(0, 0, 840, 1920)
        val switch = list.getChildAt(0).findViewById<CustomSwitch>(R.id.switchShowWifiNotification)
        // Binding the checked item sets the switch without firing the listener, which is why
        // clicks is still empty.
        assertTrue(switch.isChecked)
        assertEquals(emptyList<MenuItem>(), clicks)

        // A user click must report the item once and write the new unchecked state back into it.
        switch.performClick()
        assertEquals(listOf<MenuItem>(wifi), clicks)
        assertFalse(wifi.checked)
    }
}
