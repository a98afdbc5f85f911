/*
 * A StateKind built with a null argument whose toString returns a fixed tag, decoded once at class
 * load and interned.
 */
package arel;

class DefaultSessionToken extends StateKind 
{
	private static final String tagText = decodeString("");

	// The stored string is XOR-masked with a repeating five-value key.
	private static String decodeString(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key follows the position modulo 5, so the sixth character (i = 5) reuses the
			// first key.
			switch (i % 5) {
				case 0:
					key = 33;
					break;
				case 1:
					key = 8;
					break;
				case 2:
					key = 86;
					break;
				case 3:
					key = 47;
					break;
				default:
					key = 64;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	DefaultSessionToken() {
		super(null);
	}
	
	public String toString() {
		return tagText;
	}
}
