package unnamed

/**
 * Base of the static helper holders (ListUtils).
 */
open class BaseHelper
