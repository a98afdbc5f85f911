package arel;

public class Base64Codec {
	private final static String[] strings;

	static {
		String[] values = new String[]{"", ""};
		for (int i = 0; i < values.length; i++) {
			char[] chars = values[i].toCharArray();
			int magic = chars.length;
			for (int j = 0; j < magic; j++) {
				int key;
				switch (j % 5) {
				case 0:
					key = 20;
					break;
				case 1:
					key = 3;
					break;
				case 2:
					key = 54;
					break;
				case 3:
					key = 11;
					break;
				default:
					key = 34;
					break;
				}
				chars[j] = (char) (chars[j] ^ key);
			}

			values[i] = new String(chars).intern();
		}
		strings = values;

		generateDecodeTable();
	}
	private static char[] alphabet;
	private static byte[] decodeTable;

	public static String encode(String source) {
		return new String(encode(source.getBytes()));
	}

	/**
	 * Encode the contents of the byte[] into the Base64 alphabet.
	 * Padded with = if necessary.
	 * No CR/LFs introduced.
	 *
	 * @param source what to encode
	 */
	public static char[] encode(byte[] source) {
		int resultLength;
		resultLength = (source.length * 4 + 2) / 3;
		char[] result = new char[(source.length + 2) / 3 * 4]; // for padding
		int subscriptR = 0;
		int remainder;
		int quantum; // 24 bits of input
		int quadruplet; // the 6 bits of input that one output char encodes

		// Process 3 bytes of input to generate 4 chars of output
		for (int subscriptS = 0; subscriptS < source.length; ) {
			// Get the raw input bytes in range 0..255
			quantum = ((int) source[subscriptS++]) & 0xFF; // unsigned
			remainder = subscriptS < source.length ? (((int) source[subscriptS++]) & 0xFF) : 0;
			quantum = (quantum << 8) | remainder;
			remainder = subscriptS < source.length ? (((int) source[subscriptS++]) & 0xFF) : 0;
			quantum = (quantum << 8) | remainder;

			quadruplet = quantum >>> 18;
			result[subscriptR++] = alphabet[quadruplet];
			quadruplet = (quantum >>> 12) & 0x3F;
			result[subscriptR++] = alphabet[quadruplet];
			quadruplet = (quantum >>> 6) & 0x3F;
			result[subscriptR] = subscriptR < resultLength ? alphabet[quadruplet] : '=';
			subscriptR++;
			quadruplet = quantum & 0x3F;
			result[subscriptR] = subscriptR < resultLength ? alphabet[quadruplet] : '=';
			subscriptR++;
		}
		return result;
	}
	private static void generateDecodeTable() {
		alphabet = new char[64];
		int index = 0;
		for (char symbol = 'A'; symbol <= 'Z'; symbol++) {
			alphabet[index++] = symbol;
		}
		for (char symbol = 'a'; symbol <= 'z'; symbol++) {
			alphabet[index++] = symbol;
		}
		for (char symbol = '0'; symbol <= '9'; symbol++) {
			alphabet[index++] = symbol;
		}
		alphabet[index++] = '+';
		alphabet[index++] = '/';

		decodeTable = new byte[128];
		for (int symbol = 0; symbol < decodeTable.length; symbol++) {
			decodeTable[symbol] = -1;
		}
		for (byte i = 0; i < 64; i++) {
			decodeTable[alphabet[i]] = i;
		}
	}

	/**
	 * decode base64-encoded ASCII into a string
	 */
	public static String decode(String encoded) {
		return new String(decode(encoded.toCharArray()));
	}

	/**
	 * craft a byte array from base64-encoded ASCII
	 */
	public static byte[] decode(char[] encoded) {
		int length = encoded.length;
		int remainder = length % 4;
		int resultLength;
		if (remainder != 0) {
			throw new IllegalArgumentException(strings[0]);
		}
		// trailing '=' chars are just padding,
		// don't decode them.
		while (length > 0 && encoded[length - 1] == '=') {
			length--;
		}
		resultLength = (length * 3) / 4;
		byte[] result = new byte[resultLength];

		int quadruplet; // the first input char, then its 6-bit value
		int quantum; // the second input char, then its 6-bit value
		int subscriptR = 0;
		int subscriptS = 0;

		// Process 4 chars of input to generate 3 bytes of output.
		while (subscriptS < length) {
			// Get the raw input chars.
			// char 'A' is used for padding. It will decode to 0
			// which will be ignored.
			quadruplet = encoded[subscriptS++];
			quantum = encoded[subscriptS++];
			int quintuplet = subscriptS < length ? encoded[subscriptS++] : 'A';
			int sextuplet = subscriptS < length ? encoded[subscriptS++] : 'A';

			if ((quadruplet > 127)
			    || (quantum > 127)
			    || (quintuplet > 127)
			    || (sextuplet > 127)) {
				throw new IllegalArgumentException(strings[1]);
			}

			// map each char to its 6-bit value; -1 marks a char outside the alphabet.
			quadruplet = decodeTable[quadruplet];
			quantum = decodeTable[quantum];
			quintuplet = decodeTable[quintuplet];
			sextuplet = decodeTable[sextuplet];

			if ((quadruplet < 0)
			    || (quantum < 0)
			    || (quintuplet < 0)
			    || (sextuplet < 0)) {
				throw new IllegalArgumentException(strings[1]);
			}

			quadruplet = (quadruplet << 2) | (quantum >>> 4);
			quantum = ((quantum & 0xf) << 4) | (quintuplet >>> 2);
			quintuplet = ((quintuplet & 0x3) << 6) | sextuplet;
			result[subscriptR++] = (byte) quadruplet;
			if (subscriptR < result.length) {
				result[subscriptR++] = (byte) quantum;
			}
			if (subscriptR < result.length) {
				result[subscriptR++] = (byte) quintuplet;
			}
		}
		return result;
	}
}
