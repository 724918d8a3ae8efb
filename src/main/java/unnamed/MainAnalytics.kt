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

fun AnalyticsTracker.trackStatus(server: String, status: String) = trackValue("vpn_status=$status server=$server")
