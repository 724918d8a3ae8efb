package unnamed

/**
 * Error thrown to signal that an operation is not implemented.
 */
internal class NotImplementedStubError(message: String = "An operation is not implemented.") : Error(message)
