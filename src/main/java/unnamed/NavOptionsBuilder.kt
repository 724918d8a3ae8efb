/*
 * Collects navigation options in fields and applies them to a NavOptions.Builder in build, except
 * animations, which anim writes straight into the builder as soon as it runs. popUpTo sets the id
 * target, then takes the inclusive and save-state flags from a PopUpToBuilder block.
 */
package unnamed

class NavOptionsBuilder {
    private val builder = NavOptions.Builder()

    private var launchSingleTop = false
    private var restoreState = false
    /**
     * Default when setPopUpToId is never called; build passes it on unless a route has been set.
     */
    private var popUpToId = -1
    private var popUpToRoute: String? = null
    private var popUpToInclusive = false
    private var popUpToSaveState = false

    fun setLaunchSingleTop(value: Boolean) {
        launchSingleTop = value
    }

    /**
     * Resets inclusive, so a later popUpTo block has to set it again.
     */
    fun setPopUpToId(id: Int) {
        popUpToId = id
        popUpToInclusive = false
    }

    /**
     * A null route changes nothing, not even the inclusive flag; a blank one makes require throw
     * IllegalArgumentException.
     */
    fun setPopUpToRoute(route: String?) {
        if (route != null) {
            require(route.isNotBlank()) { "Cannot pop up to an empty route" }
            popUpToRoute = route
            popUpToInclusive = false
        }
    }


    fun anim(animBuilder: AnimBuilder.() -> Unit) {
        val animBuilderInstance = AnimBuilder()
        animBuilderInstance.animBuilder()

        builder
            .setEnterAnim(animBuilderInstance.enter())
            .setExitAnim(animBuilderInstance.exit())
            .setPopEnterAnim(animBuilderInstance.popEnter())
            .setPopExitAnim(animBuilderInstance.popExit())
    }

    fun popUpTo(id: Int, popUpToBuilder: PopUpToBuilder.() -> Unit) {
        setPopUpToId(id)
        setPopUpToRoute(null)
        PopUpToBuilder().apply(popUpToBuilder).let { popUpToBuilderInstance: PopUpToBuilder ->
            popUpToInclusive = popUpToBuilderInstance.inclusive()
            popUpToSaveState = popUpToBuilderInstance.saveState()
        }
    }

    fun build(): NavOptions {
        builder.setLaunchSingleTop(launchSingleTop)
        builder.setRestoreState(restoreState)
        val route = popUpToRoute
        // A route takes precedence over the id: with both set, only the route reaches the builder.
        if (route != null) {
            builder.setPopUpToRoute(route, popUpToInclusive, popUpToSaveState)
        } else {
            builder.setPopUpToId(popUpToId, popUpToInclusive, popUpToSaveState)
        }
        return builder.build()
    }
}
