/*
 * Holds one screen choice, MAIN until set. @Volatile makes a write from one thread visible to
 * reads on others, and reading never clears it.
 */
package unnamed

/**
 * The screen that follows the promo interstitial when it is closed: the main screen unless the
 * one who opened the interstitial set another.
 */
class ScreenFlow {
    enum class Screen { MAIN, GET_NOW_INTERSTITIAL, NONE }

    @Volatile
    private var next: Screen = Screen.MAIN

    fun setNextScreen(screen: Screen) {
        next = screen
    }

    fun getNextScreen(): Screen = next
}
