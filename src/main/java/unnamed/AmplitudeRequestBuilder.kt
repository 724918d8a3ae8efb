/*
 * Builds an analytics request from the client's session, which must be an AmplitudeSession or the
 * cast throws, plus its ids and the event name.
 */
package unnamed

class AmplitudeRequestBuilder : RequestFactory {
    override fun buildRequest(amplitude: AmplitudeClient, eventName: String?): AnalyticsRequest {
        val session = amplitude.getSession() as AmplitudeSession
        val userProperties = session.eventBuilder().build(amplitude)
        return AmplitudeRequest(
                session.sessionId(), session.deviceId(), userProperties, eventName
        )
    }
}
