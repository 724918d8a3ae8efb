/*
 * Supplies a fixed 60-second timeout, readable statically from Java.
 */
package unnamed

object DefaultTimeouts {
    @JvmStatic
    val timeoutSeconds: Int
        get() = 60
}
