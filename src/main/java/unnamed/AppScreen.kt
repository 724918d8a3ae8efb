/*
 * Keeps two independent screen markers and a message. The volatile marker starts as null until
 * navigateTo sets it. The other marker starts at EMPTY and is written by two setters that do
 * exactly the same thing.
 */
package unnamed

/**
 * Which screen the app goes to next (navigateTo/currentScreen, set by the splash) and which screen
 * the user came from (screenName: the source screen of the paywall funnel).
 */
class AppScreen {

    enum class ScreenName(val value: String) {
        SPLASH("splash"),
        INTRO("intro"),
        MAIN("main"),
        MAIN_MENU("main_menu"),
        MAIN_TWO("main_two"),
        EMPTY("empty"),
        EXTRA_PREMIUM("extra_premium"),
        PREMIUM("premium"),
        LOCATION("location"),
        BACKGROUND("background");

        fun id(): String = value
    }

    @Volatile
    private var current: ScreenName? = null

    /**
     * launchScreen returns this marker's string id: after setSourceScreen(PREMIUM) it returns
     * "premium".
     */
    var screenName: ScreenName = ScreenName.EMPTY

    fun navigateTo(screen: ScreenName) {
        current = screen
    }

    fun currentScreen(): ScreenName? = current

    fun setSourceScreen(screen: ScreenName) {
        screenName = screen
    }

    fun setLastScreen(screen: ScreenName) {
        screenName = screen
    }

    fun launchScreen(): String = screenName.value

    fun current(): ScreenName = screenName

    /**
     * A message for the next screen (the paywall's purchase result), kept until read.
     */
    var message: String? = null

    /**
     * A new message overwrites any earlier one. This class never resets message, so clearing it is
     * left to whoever reads it.
     */
    fun saveMessage(text: String) {
        message = text
    }
}
