/*
 * Each extension function turns one main-screen or VPN event into a single string and passes it to
 * AnalyticsTracker.trackValue. Arguments are spliced into key=value text, so setServer("de1")
 * sends server=de1. flushEvents goes straight to flush. The two Events.Companion functions only
 * return event names, which callers send themselves.
 */
package unnamed

/**
 * The analytics calls of the main screen and the VPN manager, each handed to the trackers as a
 * tracked value.
 */
fun AnalyticsTracker.setServer(server: String) = trackValue("server=$server")

fun AnalyticsTracker.setRemoteId(remoteId: String) = trackValue("remote_id=$remoteId")

fun AnalyticsTracker.disconnect() = trackValue("vpn_disconnected")

fun AnalyticsTracker.resetState() = trackValue("vpn_state_reset")

fun AnalyticsTracker.clearSession() = trackValue("vpn_session_cleared")

/**
 * The status comes first in the text, so trackStatus("eu", "connected") sends vpn_status=connected
 * server=eu.
 */
fun AnalyticsTracker.trackStatus(server: String, status: String) = trackValue("vpn_status=$status server=$server")

fun AnalyticsTracker.logEvent(event: String, screen: String) = trackValue("$event screen=$screen")

fun AnalyticsTracker.onStart() = trackValue("session_start")

fun AnalyticsTracker.onStop() = trackValue("session_stop")

fun AnalyticsTracker.onMain() = trackValue("main_start")

fun AnalyticsTracker.onMainStop() = trackValue("main_stop")

fun AnalyticsTracker.onIntro() = trackValue("intro_start")

fun AnalyticsTracker.onIntroStop() = trackValue("intro_stop")

fun AnalyticsTracker.onBackground() = trackValue("background_start")

fun AnalyticsTracker.onBackgroundStop() = trackValue("background_stop")

fun AnalyticsTracker.onSplashEnd() = trackValue("splash_end")

fun AnalyticsTracker.logAnswer(answer: String) = trackValue("answer=$answer")

fun AnalyticsTracker.logSupportOpened() = trackValue("support_opened")

fun AnalyticsTracker.logFeedbackOpened() = trackValue("feedback_opened")

fun AnalyticsTracker.logShareOpened() = trackValue("share_opened")

fun AnalyticsTracker.logRateOpened() = trackValue("rate_opened")

fun AnalyticsTracker.logHelpOpened() = trackValue("help_opened")

fun AnalyticsTracker.logAdShown() = trackValue("ad_shown")

fun AnalyticsTracker.logConnectionEvent() = trackValue("unable_to_connect")

fun AnalyticsTracker.logShare() = trackValue("share")

/**
 * The Boolean is written as true or false, e.g. funnel screen=intro default_referrer=true.
 */
fun AnalyticsTracker.sendFunnelEvent(defaultReferrer: Boolean, screen: String) =
    trackValue("funnel screen=$screen default_referrer=$defaultReferrer")

fun AnalyticsTracker.flushEvents() = flush()

fun Events.Companion.vpnPermissionGranted() = "vpn_permission_granted"

fun Events.Companion.vpnPermissionDenied() = "vpn_permission_denied"

/** An install the Play Store made comes with the store's default referrer. */
fun AccountGateway.isInstallDefaultReferrer(): Boolean {
    // Compares the installer package recorded for this app with com.android.vending. When no
    // installer is recorded the call gives null, so the result is false.
    val app = BaseApplication.getInstance()
    @Suppress("DEPRECATION")
    return app.packageManager.getInstallerPackageName(app.packageName) == "com.android.vending"
}
