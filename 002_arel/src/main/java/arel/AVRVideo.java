/*
 * Holds one video frame with its encoding flags, size, orientation and sender as a serializable
 * value object, and its toString reports the sender and timestamp.
 */
package arel;

import java.io.Serializable;

public class AVRVideo implements Serializable {

	/**
	 * Two text pieces for toString, built once at class load by the static block below.
	 */
	private static final String[] strings;
	static {
		String[] strTemp = new String[2];

		int intTemp1;
		char[] charTemp1;
		char charTemp2;
		int intTemp2;
		// Each character is XORed with one of five keys chosen by its index modulo 5, so index 7
		// uses the case 2 key; the result is interned into the array.
		for (charTemp1 = "".toCharArray(), intTemp1 = charTemp1.length, intTemp2 = 0; intTemp1 > intTemp2; ++intTemp2) {
			charTemp2 = charTemp1[intTemp2];
			switch (intTemp2 % 5) {
			case 0:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x73);
				break;
			case 1:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x74);
				break;
			case 2:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x5e);
				break;
			case 3:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x2e);
				break;
			default:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x75);
				break;
			}
		}
		strTemp[0] = new String(charTemp1).intern();

		for (charTemp1 = "".toCharArray(), intTemp1 = charTemp1.length, intTemp2 = 0; intTemp1 > intTemp2; ++intTemp2) {
			charTemp2 = charTemp1[intTemp2];
			switch (intTemp2 % 5) {
			case 0:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x73);
				break;
			case 1:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x74);
				break;
			case 2:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x5e);
				break;
			case 3:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x2e);
				break;
			default:
				charTemp1[intTemp2] = (char) (charTemp2 ^ 0x75);
				break;
			}
		}
		strTemp[1] = new String(charTemp1).intern();

		strings = strTemp;
	}

	public boolean isEncoded = false;
	public boolean mirror = false;
	public int rotation = 0;
	public byte codec;
	public boolean keyFrame;
	public byte[] video;
	public int h;
	public int w;
	public int length;
	public String userId = null;
	public long time;
	

	@Override
	public String toString() {
		// String concatenation turns a null userId into the text null, so toString does not throw
		// before a sender is set.
		return strings[0] + userId + strings[1] + time + "";
	}
}
