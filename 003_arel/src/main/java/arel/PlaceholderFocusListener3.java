/*
 * Manages placeholder text on a prompt text field. When the enabled field gains focus with no user
 * input, its text and hint are cleared. When it loses focus with no user input, or with text that
 * is only whitespace, a stored text and hint are put back, with the hint paired with the owner's
 * hint value. The two strings come from a static table that decode builds once at class load.
 * Exceptions are swallowed, so a failing step leaves the field as it stood at that point.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PlaceholderFocusListener3 extends FocusAdapter {
	/**
	 * Going by their use in focusLost, index 1 is the text put into the field and index 0 is the
	 * hint label.
	 */
	private static final String[] texts;
	final PromptTextField owner;

	static {
		String[] decoded = new String[2];
		decoded[0] = decode("");
		decoded[1] = decode("");
		texts = decoded;
	}

	// Reverses the XOR cipher applied to the string constants.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		int index = 0;
		do {
			int key;
			// The XOR key is chosen by character position modulo 5, so the same five keys repeat
			// along the string.
			switch (index % 5) {
				case 0:
					key = 45;
					break;
				case 1:
					key = 102;
					break;
				case 2:
					key = 109;
					break;
				case 3:
					key = 81;
					break;
				default:
					key = 92;
					break;
			}
			chars[index] = (char) (chars[index] ^ key);
			index++;
		} while (index < chars.length);
		return new String(chars).intern();
	}

	PlaceholderFocusListener3(PromptTextField caller) {
		owner = caller;
	}

	public void focusGained(FocusEvent e) {
		try {
			if ((PromptTextField.getTextField(owner).isEnabled()) && (!PromptTextField.hasUserInput(owner))) {
				PromptTextField.getTextField(owner).setText("");
				PromptTextField.getTextField(owner).setHint(null, null);
			}
		} catch (Exception exc) {
		}
	}

	public void focusLost(FocusEvent e) {
		try {
			if (PromptTextField.getTextField(owner).isEnabled()) {
				if (!PromptTextField.hasUserInput(owner)) {
					PromptTextField.getTextField(owner).setText(texts[1]);
					PromptTextField.getTextField(owner).setHint(texts[0], owner
							.getHintValue());
					// When ComboFlags.active is false the method stops here; otherwise it falls
					// through to the whitespace check below.
					if (!ComboFlags.active) {
						return;
					}
				}
				String str = PromptTextField.getTextField(owner).getText();
				// Text that trims to nothing, such as three spaces, is treated like no input and
				// replaced by the placeholder.
				if ((str == null) || (str.trim().length() == 0)) {
					PromptTextField.getTextField(owner).setText(texts[1]);
					PromptTextField.getTextField(owner).setHint(texts[0], owner
							.getHintValue());
				}
			}
		} catch (Exception exc) {
		}
	}
}
