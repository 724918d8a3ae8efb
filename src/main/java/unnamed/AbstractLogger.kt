/*
 * Routes info, warn, error and debug through log, which hands a message to the subclass's write
 * only when level allows it.
 */
package unnamed

abstract class AbstractLogger(
    level: az = az.INFO
) {
    var level: az = level
        private set

    fun info(msg: String) {
        log(az.INFO, msg)
    }

    fun warn(msg: String) {
        log(az.WARNING, msg)
    }

    fun error(msg: String) {
        log(az.ERROR, msg)
    }

    fun debug(msg: String) {
        log(az.DEBUG, msg)
    }

    fun log(
        lvl: az,
        msg: String
    ) {
        // Writes when the stored level compares at or below lvl, so a message at exactly the
        // stored level is written.
        if (level.compareTo(lvl) <= 0) {
            write(lvl, msg)
        }
    }

    abstract fun write(
        level: az,
        msg: String
    )
}
