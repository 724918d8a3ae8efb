package unnamed;

/**
 * Writes a run of raw input bytes, 8 bits each. The run is preceded by a 5-bit
 * marker (31) and its length: in 16 bits (length - 31) when the run is longer
 * than 62 bytes, otherwise in 5 bits, with a second marker and the remaining
 * length written before byte 31 when the run is longer than 31 bytes.
 */
public final class ByteRangeEncoder extends BaseEncoder {

	public final short start, length;

	public ByteRangeEncoder(BaseEncoder next, int start, int len) {
		super(next);
		// Both values are narrowed to short, so anything above 32767 wraps to a negative number.
		this.start = (short) start;
		this.length = (short) len;
	}

	@Override
	public void encode(BitWriter out, byte[] input) {
		for (int i = 0; i < length; i++) {
			// Length 40 writes marker, 31, 31 bytes, marker, 9, then 9 bytes. Length 100 writes
			// marker, 69 in 16 bits, then all 100 bytes.
			if (i == 0 || i == 31 && length <= 62) {
				out.write(0x1f, 5);
				if (length > 62) {
					int numToWrite = length - 31;
					out.write(numToWrite, 16);
				} else {
					if (i == 0) {
						int numToWrite = Math.min(length, 31);
						out.write(numToWrite, 5);
					} else {
						int numToWrite = length - 31;
						out.write(numToWrite, 5);
					}
				}
			}
			out.write(input[start + i], 8);
		}
	}

	@Override
	public String toString() {
		// The range is inclusive: start 10 with length 5 prints <10::14>.
		return "<" + start + "::" + (start + length - 1) + ">";
	}

}
