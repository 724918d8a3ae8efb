package unnamed

object CoroutineStackFrames {
    val COROUTINE_MARKER = "_COROUTINE"

    fun frameFor(
        e: Throwable,
        className: String
    ): StackTraceElement = createStackTraceElement(e, className)

    /**
     * Builds a frame named after the coroutine marker and the given name, keeping the
     * file name and line number of the throwable's top frame.
     */
    fun createStackTraceElement(e: Throwable, name: String): StackTraceElement {
        val history = e.getStackTrace()
        // An empty stack trace makes this index throw.
        val originalFrame = history[0]
        // Example: name "foo" gives class "_COROUTINE.foo" and method "_".
        return StackTraceElement(COROUTINE_MARKER + "." + name, "_", originalFrame.getFileName(), originalFrame.getLineNumber())
    }
}
