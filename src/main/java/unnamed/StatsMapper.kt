/*
 * Extension that maps an Event to an AnalyticsEvent built from five of its accessor results, in a
 * fixed order.
 */
package unnamed

object StatsMapper {

    @JvmStatic
    fun Event.toStats(): AnalyticsEvent {
        return AnalyticsEvent(D0(), C0(), G0(), F0(), E0())
    }
}
