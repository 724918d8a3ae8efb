/*
 * Copies any list into a new read-only list with the same order.
 */
package unnamed

object ResultHelper {
    /**
     * A copy of the list, so the caller's loop is not disturbed by changes to the original.
     */
    fun <T> snapshot(list: List<T>): List<T> = list.toList()
}
