/*
 * Drives the main screen's connect button under Robolectric with a prepare result that demands
 * consent. The first tap must open the consent activity, and feeding it RESULT_OK has to reach the
 * connected label; a second tap must reach the disconnected label. AppRule supplies the backend
 * whose request log is checked. setUp has to refresh locations before any activity is built, and
 * runUntil delegates to the VpnDevice created there, so it works only after setUp.
 */
package com.ralvidor.connect.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.master.unblockweb.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import unnamed.AppRule
import unnamed.ConnectionRepository
import unnamed.LocationType
import unnamed.VpnDevice
import java.time.Duration

/**
 * The Java home screen in the Java main screen: connect asks for the VPN consent, then goes through
 * the program's VPN layer to the VPN service stand-in and reaches connected; a second tap disconnects.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @get:Rule
    val appRule = AppRule()
    private lateinit var device: VpnDevice

    @Before
    fun setUp() {
        // Locations are loaded before the activity exists; the test later reads the default free
        // location with !!, which throws if none was loaded.
        runBlocking { GlobalContext.get().get<ConnectionRepository>().refreshLocations() }
        // The device: the service the app binds and starts is the stand-in.
        device = VpnDevice()
    }

    private fun runUntil(what: String, condition: () -> Boolean) = device.runUntil(what, condition)

    @Test
    fun connectAfterConsentReachesConnectedAndDisconnectReturns() {
        // A non-null prepare result makes VpnService.prepare report that consent is needed, so the
        // first tap starts that intent instead of connecting.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.CONSENT"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Flushes main-thread work queued during setup so the server label is filled before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val state = activity.findViewById<TextView>(R.id.connectionState)
        val server = GlobalContext.get().get<ConnectionRepository>().getDefaultLocation(LocationType.FREE)!!
        assertEquals(server.name, activity.findViewById<TextView>(R.id.current_server).text.toString())

        activity.findViewById<View>(R.id.btn_connect).performClick()
        // The consent screen must be started for result with request code 9005; receiveResult
        // below finds that request again through this same intent object.
        val consent = shadowOf(activity).nextStartedActivityForResult
        assertEquals(9005, consent.requestCode)
        // Cleared before the result is delivered, so a later prepare call reports consent as
        // granted and the connect can go on.
        ShadowVpnService.setPrepareResult(null)
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null)
        // The connected state is recognised by the label equal to R.string.connect and the
        // disconnected state by R.string.disconnect, exactly as compared here; the wait message
        // carries the current label.
        runUntil("connected: ${state.text}") { state.text == activity.getString(R.string.connect) }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.fragment_home_container_timer_connect_linear_layout).visibility)

        // Moves the main-thread clock one second so work scheduled during the connected state runs
        // before the second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.btn_connect).performClick()
        runUntil("disconnected: ${state.text}") { state.text == activity.getString(R.string.disconnect) }
        // The disconnect report is awaited on its own, since it may reach the backend after the
        // label changes; the connect call is then checked with the whole log as the failure
        // message.
        runUntil("disconnect reported") { appRule.backend.called("POST /launch/disconnect/") }
        assertTrue(appRule.backend.log.toString(), appRule.backend.called("POST /launch/connect/"))
    }
}
