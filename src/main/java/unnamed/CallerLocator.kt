package unnamed

class CallerLocator {

  /**
   * Generates an exception and returns the stack trace element of the caller of [Logger].
   * @return The stack trace element of the caller of [Logger].
   */
  fun getCallerStackTrace(): StackTraceElement {
    // A fresh Exception captures the current stack to search for the Logger caller.
    return CoroutineStackFrames.frameFor(
      e = Exception(),
      className = Logger::class.java.simpleName
    )
  }

}
