/*
 * Adapts an OutputStream to an okio Sink. write drains byteCount bytes from the head segments of
 * the source Buffer into the stream, checking the timeout before each segment. flush and close
 * pass straight to the stream.
 */
package unnamed

import java.io.OutputStream
import okio.Buffer
import okio.SegmentPool
import okio.Sink
import okio.Timeout
import okio.checkOffsetAndCount

/** A sink that writes to an [OutputStream].  */
internal class OutputStreamSink(
    private val out: OutputStream,
    private val timeout: Timeout
) : Sink {
    override fun write(source: Buffer, byteCount: Long) {
        checkOffsetAndCount(source.size, 0, byteCount)
        var remaining = byteCount
        while (remaining > 0) {
            timeout.throwIfReached()
            val head = source.head!!
            // Copies at most what is left in the head segment. For example, with pos 100, limit
            // 8192 and remaining 10000, it copies 8092 bytes and leaves 1908 for the next pass.
            val toCopy = minOf(remaining, (head.limit - head.pos).toLong()).toInt()
            out.write(head.data, head.pos, toCopy)
            head.pos += toCopy
            remaining -= toCopy.toLong()
            source.size -= toCopy.toLong()
            // An emptied segment is unlinked and returned to the pool, so the next pass reads the
            // following segment.
            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }
        }
    }

    override fun flush() = out.flush()
    override fun close() = out.close()

    override fun timeout(): Timeout = timeout

    override fun toString() = "sink($out)"
}
