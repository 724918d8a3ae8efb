/*
 * Holds a navigation id with an optional destination and arguments that can be set later.
 */
package unnamed

import androidx.navigation.NavDestination
import android.os.Bundle

class NavDestinationEntry(
    val id: Int,
    var destination: NavDestination? = null,
    var arguments: Bundle? = null
)
