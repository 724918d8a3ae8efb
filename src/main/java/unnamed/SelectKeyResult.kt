/*
 * Enum of four outcomes: successful, reregister, cancelled and already selected.
 */
package unnamed

enum class SelectKeyResult {

    SUCCESSFUL,

    REREGISTER,

    CANCELLED,

    ALREADY_SELECTED
}
