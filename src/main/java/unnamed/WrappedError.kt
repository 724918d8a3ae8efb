/*
 * Error subtype, so catch blocks for Exception do not catch it.
 */
package unnamed

class WrappedError(message: String?, cause: Throwable?) : Error(message, cause)
