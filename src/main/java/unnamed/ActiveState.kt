/*
 * Singleton state that only reports its name as "Active".
 */
package unnamed

internal object ActiveState : State {
    override fun toString(): String = "Active"
}
