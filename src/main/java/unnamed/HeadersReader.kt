package unnamed

import java.io.IOException

/** Reads a sequence of headers from a [BufferedSource]. */
internal class HeadersReader(
  private val source: BufferedSource,
) {
  /**
   * One budget of 262,144 characters for all lines this reader reads, not per line.
   */
  private var headerLimit = 256L * 1024

  /**
   * Read headers or trailers. Returns the headers read before the first blank line.
   */
  @Throws(IOException::class)
  fun readHeaders(): Headers {
    val result = Headers.Builder()
    // parse the result headers until the first blank line
    while (true) {
      val line = readLine()
      if (line.isEmpty()) break

      result.addLenient(line)
    }
    return result.build()
  }

  @Throws(IOException::class)
  private fun readLine(): String {
    val line = source.readUtf8LineStrict(headerLimit)
    // For example, a 1,000-character line leaves 261,144 for later lines.
    headerLimit -= line.length.toLong()
    return line
  }

  companion object
}
