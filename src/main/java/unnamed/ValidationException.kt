/*
 * Exception subclass that carries only a message.
 */
package unnamed

class ValidationException(
    msg: String
) : Exception(msg) {
}
