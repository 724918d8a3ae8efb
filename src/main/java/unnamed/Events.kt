/*
 * Sends each analytics call to every tracker in the list, in list order. LogTracker is a tracker
 * that only writes each call to the Android log under its own tag. Its four subclasses differ only
 * in that tag.
 */
package unnamed

import android.content.Context
import android.util.Log

/**
 * The app's analytics: each call goes to every tracker. The companion names the screens of the
 * launch funnel (ModelMappers.mapLaunchScreenKey).
 */
class Events(private val trackers: List<Tracker>) : AnalyticsTracker {
    /**
     * With an empty tracker list, every call does nothing.
     */
    override fun init() = trackers.forEach { it.init() }
    override fun flush() = trackers.forEach { it.flush() }
    override fun logFirstLaunch() = trackers.forEach { it.logFirstLaunch() }
    override fun setCalendarMonth(month: Int) = trackers.forEach { it.setCalendarMonth(month) }
    override fun setCalendarWeek(week: Int) = trackers.forEach { it.setCalendarWeek(week) }
    override fun setCalendarDay(day: Int) = trackers.forEach { it.setCalendarDay(day) }
    override fun trackValue(value: String) = trackers.forEach { it.trackValue(value) }

    /**
     * Keys for the launch-funnel screens. ExtraPremiumViewModel sends the same weekly_extra_screen
     * text as a literal.
     */
    companion object {
        fun weeklyExtraScreen() = "weekly_extra_screen"
        fun launchScreen() = "launch_screen"
        fun weeklyLaunchScreen() = "weekly_launch_screen"
        fun defaultScreen() = "default_screen"
    }
}

/**
 * A tracker with no analytics service wired: it writes each event to the log under its name.
 */
open class LogTracker(private val context: Context, private val name: String) : Tracker {
    private fun log(event: String) {
        // Logs at info level with the tracker's name as tag and the package name as prefix, so
        // trackValue("x") logs "<package>: value=x".
        Log.i(name, "${context.packageName}: $event")
    }

    override fun init() = log("init")
    override fun flush() = log("flush")
    override fun logFirstLaunch() = log("first_launch")
    /**
     * Numeric setters log their argument as key=value, so setCalendarMonth(3) logs
     * calendar_month=3.
     */
    override fun setCalendarMonth(month: Int) = log("calendar_month=$month")
    override fun setCalendarWeek(week: Int) = log("calendar_week=$week")
    override fun setCalendarDay(day: Int) = log("calendar_day=$day")
    override fun trackValue(value: String) = log("value=$value")
}

class ScreenTracker(context: Context) : LogTracker(context, "ScreenTracker")

class EventsTracker(context: Context) : LogTracker(context, "EventsTracker")

class SessionTracker(context: Context) : LogTracker(context, "SessionTracker")

class PurchaseTracker(context: Context) : LogTracker(context, "PurchaseTracker")
