package unnamed

/**
 * Both directions use Charsets.UTF_8, keeping encoding and decoding consistent.
 */
internal fun ByteArray.toUtf8String(): String {
    return String(this, Charsets.UTF_8)
}

internal fun String.toUtf8Bytes(): ByteArray {
    return this.toByteArray(Charsets.UTF_8)
}
