/*
 * Declares the analytics contract. An implementation only has to supply trackValue for the intro
 * and country calls, because those defaults send fixed strings through it.
 */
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

    // The intro's steps and the chosen location's country, told through trackValue.
    fun trackIntroShown() = trackValue("intro_shown")
    fun trackScreenShown() = trackValue("intro_screen_shown")
    fun trackStepStart() = trackValue("intro_step_start")
    fun trackStepFinish() = trackValue("intro_step_finish")
    /**
     * The country is carried inside the value string: setCountry("DE") sends "country=DE".
     */
    fun setCountry(country: String) = trackValue("country=$country")
}

/**
 * Tracker adds no members and is the same contract under another name.
 */
interface Tracker : AnalyticsTracker
