/*
 * Implements Closeable and Flushable with flush and close doing nothing.
 */
package unnamed

import java.io.Closeable
import java.io.Flushable

class CloseableFlusher : Closeable, Flushable {
    override fun flush() {
        // No-op
    }

    override fun close() {
        // No-op
    }
}
