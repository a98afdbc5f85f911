/*
 * A popup menu variant whose application key is a fixed string. The string is unmasked once into a
 * static field, so every call returns the same interned instance.
 */
package arel;

import arel.ui.MessengerPopupMenu;

class LabelledItem extends MessengerPopupMenu {

	final ActionDialog owner;
	private static final String label = decode("");

	// strings are stored XOR-masked with a five-value key
	private static String decode(String masked) {
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 51;
				break;
			case 1:
				key = 44;
				break;
			case 2:
				key = 99;
				break;
			case 3:
				key = 95;
				break;
			default:
				key = 66;
				break;
			}
			// Each character is XORed with the key picked by its index modulo five, so the key
			// cycles through the same five values.
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	LabelledItem(ActionDialog owner) {
		super();
		this.owner = owner;
	}

	@Override
	public String getApplicationKey() {
		return label;
	}

}
