/*
 * Shared helpers for the Robolectric tests. AppRule brings up the backend before each test and
 * stops the Koin graph and the backend after it. launchApp and idleUntil drive the main looper,
 * because background work posts its results there. VpnDevice puts one CharonVpnService behind
 * Robolectric's bindService and feeds it the start intents the app sends.
 */
package unnamed

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/**
 * The backend stand-in, with the app's address settings pointed at it and the device's
 * ANDROID_ID set. The app (UWApplication from the manifest) has started its graph by then.
 */
fun startBackend(): BackendStandIn {
    val backend = BackendStandIn(0).start()
    System.setProperty("api_base_url", backend.url())
    System.setProperty("cloaking_base_url", backend.url())
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    // A fixed ANDROID_ID gives the app the same device id on every launch within a test, including
    // after a restart.
    android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5a3c0e2d9b7f4411")
    return backend
}

/**
 * The app as the device starts it (UWApplication's graph) with the backend stand-in up; after
 * each test the graph stops and the stand-in ends.
 */
class AppRule : org.junit.rules.ExternalResource() {
    lateinit var backend: BackendStandIn

    override fun before() {
        backend = startBackend()
    }

    override fun after() {
        // The graph is stopped first, so the next test's application can start its own graph in
        // the process-wide context.
        org.koin.core.context.stopKoin()
        backend.stop()
    }
}

/**
 * Opens the launcher as the device does and runs the main looper until it starts the next
 * screen; returns that screen's class name.
 */
fun launchApp(): String {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    // Clearing old start intents means the intent read below comes from this launch, not from an
    // earlier launch in the same test.
    shadowOf(app).clearNextStartedActivities()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    // The launcher class is loaded by reflection from the launch intent's component. setup() takes
    // it through create, start and resume.
    org.robolectric.Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java), intent).setup()
    var next: android.content.Intent? = null
    // If nothing starts within idleUntil's 10 seconds, next stays null and the !! below throws.
    idleUntil { next = shadowOf(app).nextStartedActivity; next != null }
    return next!!.component!!.className
}

/**
 * Runs the main looper until the condition holds (background work posts back to it).
 */
fun idleUntil(condition: () -> Boolean) {
    // Timing out does not fail the test; the caller's assert decides. The 10 ms sleep gives
    // background threads time to post their work.
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    // One last idle runs whatever the final change posted, even after the condition already held.
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * The device's VPN service: the stand-in that the app binds and starts, created once; runUntil
 * runs the main looper and hands the service the starts the app sends it.
 */
class VpnDevice {
    private val app = org.robolectric.RuntimeEnvironment.getApplication()
    /**
     * Built once per VpnDevice, so every bind and start the app makes reaches this same instance.
     */
    private val service = org.robolectric.Robolectric.buildService(org.strongswan.android.logic.CharonVpnService::class.java).create().get()
    private var binds = 0

    init {
        // Registering the binder for this component lets the app's bindService connect to this
        // service's onBind result.
        shadowOf(app).setComponentNameAndServiceForBindService(
            android.content.ComponentName(app, org.strongswan.android.logic.CharonVpnService::class.java), service.onBind(android.content.Intent())
        )
    }

    /** Runs the device (main looper, started services) until the condition holds. */
    fun runUntil(what: String, condition: () -> Boolean) {
        val device = shadowOf(app)
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // Robolectric also lists each bind as a start; a bind does not start the service.
            device.nextStartedService?.let {
                // A start intent without extras counts as a bind when the bound connections
                // outnumber the binds counted so far. For example, after one bind there is 1
                // connection and binds is 0, so the intent raises binds to 1. Any other intent
                // goes to onStartCommand with flags 0 and start id 1.
                if (it.extras == null && device.boundServiceConnections.size > binds) binds++ else service.onStartCommand(it, 0, 1)
            }
            // idleFor moves the clock on by 50 ms, so delayed posts run as well as immediate ones.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // Checked once more after the deadline, so a timeout fails with the given description.
        org.junit.Assert.assertTrue(what, condition())
    }
}
