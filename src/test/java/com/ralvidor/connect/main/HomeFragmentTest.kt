package com.ralvidor.connect.main

import android.app.Activity
import android.content.ComponentName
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import org.strongswan.android.logic.CharonVpnService
import unnamed.AppRule
import unnamed.ConnectionRepository
import unnamed.LocationType
import java.time.Duration

/**
 * The Java home screen in the Java main screen: connect asks for the VPN consent, then goes through
 * the program's VPN layer to the VPN service stand-in and reaches connected; a second tap disconnects.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    @get:Rule
    val appRule = AppRule()
    private lateinit var service: CharonVpnService
    private var binds = 0

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        runBlocking { GlobalContext.get().get<ConnectionRepository>().refreshLocations() }
        // The device: the service the app binds and starts is the stand-in.
        service = Robolectric.buildService(CharonVpnService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, CharonVpnService::class.java), service.onBind(Intent()))
    }

    /** Runs the device (main looper, started services) until the condition holds. */
    private fun runUntil(what: String, condition: () -> Boolean) {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            app.nextStartedService?.let {
                if (it.extras == null && app.boundServiceConnections.size > binds) binds++ else service.onStartCommand(it, 0, 1)
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(what, condition())
    }

    @Test
    fun connectAfterConsentReachesConnectedAndDisconnectReturns() {
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.CONSENT"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val state = activity.findViewById<TextView>(R.id.connectionState)
        val server = GlobalContext.get().get<ConnectionRepository>().getDefaultLocation(LocationType.FREE)!!
        assertEquals(server.name, activity.findViewById<TextView>(R.id.current_server).text.toString())

        activity.findViewById<View>(R.id.btn_connect).performClick()
        val consent = shadowOf(activity).nextStartedActivityForResult
        assertEquals(9005, consent.requestCode)
        ShadowVpnService.setPrepareResult(null)
        shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null)
        runUntil("connected: ${state.text}") { state.text == activity.getString(R.string.connect) }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.fragment_home_container_timer_connect_linear_layout).visibility)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.findViewById<View>(R.id.btn_connect).performClick()
        runUntil("disconnected: ${state.text}") { state.text == activity.getString(R.string.disconnect) }
        runUntil("disconnect reported") { appRule.backend.called("POST /launch/disconnect/") }
        assertTrue(appRule.backend.log.toString(), appRule.backend.called("POST /launch/connect/"))
    }
}
