package unnamed

import java.io.IOException

// Keeps the first connect failure and records later ones as suppressed exceptions on it.
class ConnectFailureException(firstConnectException: IOException) : RuntimeException(firstConnectException) {
  val firstException: IOException
  var lastException: IOException
    private set

  init {
    firstException = firstConnectException
    lastException = firstConnectException
  }

  /**
   * firstException stays the cause; lastException always holds the most recent failure added.
   */
  fun addSuppressedException(e: IOException) {
    firstException.addSuppressed(e)
    lastException = e
  }
}
