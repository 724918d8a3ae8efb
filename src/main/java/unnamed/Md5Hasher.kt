/*
 * Returns the MD5 digest of the string's UTF-8 bytes as 32 lowercase hex characters.
 */
package unnamed

import java.security.MessageDigest

object Md5Hasher {
    fun md5(s: String): String =
        MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }
}
