package arel;

/**
 * The Base64 blocks of the Base64 streams (Base64Stream, Base64OutputStream) and of the encrypted
 * log (EncryptedPrintStream): three bytes to four characters of the standard alphabet and back,
 * with '=' padding. The decoding table gives each character's value, -5 for white space (skipped),
 * -1 for '=' and -9 for a character that is not Base64.
 */
public class Base64Codec3 {

	private static final byte[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
			.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
	private static final byte[] DECODABET = new byte[128];

	static {
		java.util.Arrays.fill(DECODABET, (byte) -9);
		for (int i = 0; i < ALPHABET.length; i++) {
			DECODABET[ALPHABET[i]] = (byte) i;
		}
		DECODABET[' '] = DECODABET['\t'] = DECODABET['\n'] = DECODABET['\r'] = -5;
		DECODABET['='] = -1;
	}

	public static byte[] getDecodabet(int options) {
		return DECODABET;
	}

	public static byte[] getDecodeTable(int options) {
		return DECODABET;
	}

	/** The first count (1 to 3) bytes of source at offset as four characters of destination. */
	public static byte[] encode3to4(byte[] source, int offset, int count, byte[] destination, int destOffset,
			int options) {
		int bits = (count > 0 ? (source[offset] & 0xff) << 16 : 0)
				| (count > 1 ? (source[offset + 1] & 0xff) << 8 : 0)
				| (count > 2 ? (source[offset + 2] & 0xff) : 0);
		for (int i = 0; i < 4; i++) {
			destination[destOffset + i] = i <= count ? ALPHABET[(bits >>> (18 - 6 * i)) & 0x3f] : (byte) '=';
		}
		return destination;
	}

	public static byte[] encodeBlock(byte[] destination, byte[] source, int count, int options) {
		return encode3to4(source, 0, count, destination, 0, options);
	}

	/** Four characters of source at offset as up to three bytes of destination; the bytes written. */
	public static int decode4to3(byte[] source, int offset, byte[] destination, int destOffset, int options) {
		int bits = 0;
		int chars = 0;
		for (int i = 0; i < 4; i++) {
			byte value = DECODABET[source[offset + i] & 0x7f];
			if (value < 0) {
				break;
			}
			bits |= value << (18 - 6 * i);
			chars++;
		}
		int bytes = chars - 1;
		for (int i = 0; i < bytes; i++) {
			destination[destOffset + i] = (byte) (bits >>> (16 - 8 * i));
		}
		return Math.max(bytes, 0);
	}

	public static int decodeBlock(byte[] source, int offset, byte[] destination, int destOffset, int options) {
		return decode4to3(source, offset, destination, destOffset, options);
	}

	public static String encode(byte[] source) {
		StringBuilder out = new StringBuilder();
		byte[] four = new byte[4];
		for (int i = 0; i < source.length; i += 3) {
			encode3to4(source, i, Math.min(3, source.length - i), four, 0, 0);
			out.append(new String(four, java.nio.charset.StandardCharsets.US_ASCII));
		}
		return out.toString();
	}
}
