/*
 * Declares the analytic-parameter calls. Its companion gives Java screens static event helpers
 * that forward to AnalyticsTracker, and AppsFlyerParamSender wraps the AppsFlyer call as a use
 * case.
 */
package unnamed

import org.koin.core.context.GlobalContext

/**
 * Install parameters sent to the backend's analytic endpoints (AnalyticsGatewayImpl).
 */
interface EventTracker {
    suspend fun sendAnalyticAppsflyerParameter(): DataResult<String>
    suspend fun sendAnalyticFacebookParameter(): DataResult<String>

    /**
     * The Java screens' events, handed to the program's analytics (AnalyticsTracker) when the
     * running Koin graph holds it.
     */
    companion object {
        @JvmStatic
        fun track(event: String) {
            // Nothing happens when Koin has not started or holds no AnalyticsTracker, so events
            // sent before startup are dropped.
            GlobalContext.getOrNull()?.getOrNull<AnalyticsTracker>()?.trackValue(event)
        }

        @JvmStatic
        fun trackGoPremiumClick() = track("go_premium_click")

        @JvmStatic
        fun shareClicked() = track("share_click")

        @JvmStatic
        fun faqOpened() = track("faq_opened")

        @JvmStatic
        fun trackConnectionCheck(domain: String, ourCheck: String, standardCheck: String) =
            track("connection_check domain=$domain our=$ourCheck standard=$standardCheck")
    }
}

class AppsFlyerParamSender(val analyticsGateway: EventTracker) : UseCase2<DefaultOptions, ClientEvent>() {
    /**
     * Only whether the call succeeded or failed matters here; the returned string is never used.
     */
    override suspend fun run(params: DefaultOptions): UseCaseResult<ClientEvent> =
        when (analyticsGateway.sendAnalyticAppsflyerParameter()) {
            is Success -> success(ClientEvent())
            is Failure -> failure()
        }
}
