/*
 * Declares a buffered byte source that is also an oW and a ReadableByteChannel and exposes its s8
 * buffer. It adds reads of single bytes, fixed-size integers, byte arrays, K8 values and strings
 * in UTF-8 or a given Charset, along with skip, select over a gK, readAll into a YV, peek and an
 * InputStream view. Every read, skip and availability check may throw IOException.
 */
package unnamed

import java.io.IOException
import java.io.InputStream
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset

interface BufferedSource : oW, ReadableByteChannel {
    val buffer: s8

    @Throws(IOException::class)
    fun exhausted(): Boolean

    @Throws(IOException::class)
    fun require(byteCount: Long)

    @Throws(IOException::class)
    fun request(byteCount: Long): Boolean

    @Throws(IOException::class)
    fun readByte(): Byte

    @Throws(IOException::class)
    fun readShort(): Short

    @Throws(IOException::class)
    fun readInt(): Int

    @Throws(IOException::class)
    fun readLong(): Long

    @Throws(IOException::class)
    fun skip(byteCount: Long)

    @Throws(IOException::class)
    fun select(options: gK): Int

    @Throws(IOException::class)
    fun readByteString(): K8

    @Throws(IOException::class)
    fun readByteString(byteCount: Long): K8

    @Throws(IOException::class)
    fun readByteArray(): ByteArray

    @Throws(IOException::class)
    fun readByteArray(byteCount: Long): ByteArray

    @Throws(IOException::class)
    fun readAll(sink: YV): Long

    @Throws(IOException::class)
    fun readUtf8(): String

    @Throws(IOException::class)
    fun readUtf8(byteCount: Long): String

    @Throws(IOException::class)
    fun readString(charset: Charset): String

    /**
     * Returns a BufferedSource, so every read method above also works on the peeked source.
     */
    fun peek(): BufferedSource

    fun inputStream(): InputStream
}
