package unnamed

/**
 * Analytics screen names of the launch funnel (ModelMappers.mapLaunchScreenKey).
 */
class Events {
    companion object {
        fun weeklyExtraScreen() = "weekly_extra_screen"
        fun launchScreen() = "launch_screen"
        fun weeklyLaunchScreen() = "weekly_launch_screen"
        fun defaultScreen() = "default_screen"
    }
}
