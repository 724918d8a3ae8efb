package unnamed

import java.io.Serializable

/**
 * An immutable 128-bit universally unique identifier (UUID).
 */
class Uuid(mostSigBits: Long, leastSigBits: Long) : Serializable {
    /**
     * Both halves are set once in init and never reassigned, so an instance cannot change.
     */
    private val mostSigBits: Long
    private val leastSigBits: Long

    /**
     * Constructs a {@code Uuid} from two {@code long} values containing its most significant and least significant
     * 64-bits respectively.
     *
     * @param mostSigBits the most significant 64 bits
     * @param leastSigBits the least significant 64 bits
     */
    init {
        this.mostSigBits = mostSigBits
        this.leastSigBits = leastSigBits
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is Uuid) {
            return false
        }
        return (mostSigBits == obj.mostSigBits) && (leastSigBits == obj.leastSigBits)
    }

    override fun hashCode(): Int {
        val xor = mostSigBits xor leastSigBits
        // Folds the 64-bit XOR of both halves into 32 bits by XORing its upper and lower words.
        // For example, mostSigBits 1 and leastSigBits 0 give 1. Equal UUIDs always hash alike
        // because equals compares the same two fields.
        return xor.toInt() xor (xor shr 32).toInt()
    }

    /**
     * Returns the canonical hexadecimal string form, for example `"6c605f3f-452d-4368-b076-7601185133e1"`.
     */
    override fun toString(): String {
        // The 8-4-4-4-12 groups are written from the end towards the start.
        val bytes = ByteArray(36)
        writeHex(leastSigBits, bytes, 24, 6)
        bytes[23] = '-'.code.toByte()
        writeHex(leastSigBits ushr 48, bytes, 19, 2)
        bytes[18] = '-'.code.toByte()
        writeHex(mostSigBits, bytes, 14, 2)
        bytes[13] = '-'.code.toByte()
        writeHex(mostSigBits ushr 16, bytes, 9, 2)
        bytes[8] = '-'.code.toByte()
        writeHex(mostSigBits ushr 32, bytes, 0, 4)
        return bytes.decodeToString()
    }

    companion object {
        /**
         * The nil UUID, which has all 128 bits set to zero.
         */
        private val NIL: Uuid = Uuid(0, 0)

        /**
         * {@code Comparator} that sorts {@code Uuid}s in ascending order, using unsigned comparison of the
         * most significant bits and, if those are equal, of the least significant bits.
         */
        val COMPARATOR: Comparator<Uuid> =
                Comparator<Uuid> { first, second ->
                    if (first.mostSigBits != second.mostSigBits) {
                        // Unsigned so a half with the top bit set sorts after one without. For
                        // example, 0x8000000000000000 sorts above 0x7FFFFFFFFFFFFFFF, where signed
                        // order would reverse them.
                        first.mostSigBits.toULong().compareTo(second.mostSigBits.toULong())
                    } else {
                        first.leastSigBits.toULong().compareTo(second.leastSigBits.toULong())
                    }
                }

        /**
         * Returns the nil UUID.
         */
        fun nil(): Uuid {
            return NIL
        }

        /** Produces a UUID from a sequence of exactly 16 bytes.  */
        fun fromBytes(byteArray: ByteArray): Uuid {
            // Any other length is rejected. Bytes 0 to 7 form the most significant half and bytes
            // 8 to 15 the least.
            if (byteArray.size != 16) {
                throw IllegalArgumentException("Expected exactly 16 bytes")
            }
            return fromLongs(
                readLong(byteArray, 0),
                readLong(byteArray, Long.SIZE_BYTES)
            )
        }

        /** Produces a UUID from its most and least significant 64 bits; all zeros give the nil UUID.  */
        fun fromLongs(mostSigBits: Long, leastSigBits: Long): Uuid {
            // All-zero input returns the shared NIL instance, so every nil result built here is
            // the same object.
            return if ((mostSigBits == 0L) && (leastSigBits == 0L)) {
                Uuid.nil()
            } else {
                Uuid(mostSigBits, leastSigBits)
            }
        }

        /**
         * Returns the next UUID from [RandomUuidSource].
         */
        fun generate(): Uuid {
            return RandomUuidSource.next()
        }
    }
}
