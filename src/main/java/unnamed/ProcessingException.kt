/*
 * Unchecked exception whose optional message and cause pass straight to RuntimeException.
 */
package unnamed

class ProcessingException(message: String?, cause: Throwable?) : RuntimeException(message, cause)
