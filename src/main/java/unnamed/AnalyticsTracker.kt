package unnamed

/**
 * The app's analytics, as the start-up path calls it. Events (ModulesKt.authModule) hands each
 * call to its trackers.
 */
interface AnalyticsTracker {
    fun init()
    fun flush()
    fun logFirstLaunch()
    fun setCalendarMonth(month: Int)
    fun setCalendarWeek(week: Int)
    fun setCalendarDay(day: Int)
    fun trackValue(value: String)
}

interface Tracker : AnalyticsTracker
