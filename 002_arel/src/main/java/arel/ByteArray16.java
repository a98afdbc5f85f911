/*
 * Holds a fixed 16-byte array and renders it as text, with each byte written as a signed decimal
 * and joined by a separator built in the static block.
 */
package arel;

public class ByteArray16 {
	public byte[] bytes = new byte[16];
	private static final String str;

	// Decodes the separator placed between the bytes in toString()
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 122;
				break;
			case 1:
				key = 18;
				break;
			case 2:
				key = 44;
				break;
			case 3:
				key = 47;
				break;
			default:
				key = 13;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		str = new String(chars).intern();
	}
	/**
	 * Copies into the start of the array. A null argument throws NullPointerException, an input
	 * longer than 16 throws ArrayIndexOutOfBoundsException, and a shorter one leaves the remaining
	 * bytes unchanged.
	 */
	public void setBytes(byte[] bytes) throws Exception {
		System.arraycopy(bytes,0,this.bytes,0,bytes.length);
	}
	@Override
	public String toString() {
		String buffer = "";
		for (int i = 0; i < 16; i++) {
			if (Defs.controlFlag)
				break;
			// The separator goes only before the bytes after the first, so bytes 1 and 2 give "1",
			// the separator, then "2".
			buffer += ((i == 0) ? "" : str) + bytes[i];
		}
		return buffer;
	}
}
