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
    shadowOf(app).clearNextStartedActivities()
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    org.robolectric.Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java), intent).setup()
    var next: android.content.Intent? = null
    idleUntil { next = shadowOf(app).nextStartedActivity; next != null }
    return next!!.component!!.className
}

/**
 * Runs the main looper until the condition holds (background work posts back to it).
 */
fun idleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}
