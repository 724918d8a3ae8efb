/*
 * Callback taking an Ek value and an AnalyticsEvent named as the success event.
 */
package unnamed

interface ResultCallback {

    fun onResult(event: Ek, successEvent: AnalyticsEvent)
}
