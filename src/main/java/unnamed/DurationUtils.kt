/*
 * Converts a Duration to seconds as a Double from whole milliseconds: 1500.7 ms gives 1.5.
 */
package unnamed

import kotlin.time.Duration

object DurationUtils {
    @JvmStatic
    fun toSeconds(duration: Duration) = duration.inWholeMilliseconds / 1_000.0
}
