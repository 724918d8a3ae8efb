package unnamed

import android.os.Bundle

/**
 * Only id is required; destination and arguments default to null and can be set later.
 */
class NavDestinationEntry(
    val id: Int,
    var destination: UE? = null,
    var arguments: Bundle? = null
)
