/*
 * Defines a StateKind built with a null argument whose toString returns a fixed label. The label
 * is restored once, when the class loads, by the position-keyed XOR routine below.
 */
package arel;

class PlaceholderValue extends StateKind {

	private static final String label = decode("");

	PlaceholderValue() {
		super(null);
	}

	@Override
	public String toString() {
		return label;
	}

	// 按位置循环异或还原字符串
	private static String decode(String text) {
		// Uses the same five-key XOR cycle as the other files, but with its own keys.
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 12;
				break;
			case 1:
				key = 69;
				break;
			case 2:
				key = 40;
				break;
			case 3:
				key = 80;
				break;
			default:
				key = 10;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
