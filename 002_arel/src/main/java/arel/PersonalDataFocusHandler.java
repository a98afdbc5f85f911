/*
 * Sets the contents of RegistrationPersonalData's input field on focus changes: gaining focus
 * clears it, and losing focus with a blank field refills it with text translated through
 * langAppServer. focusLost, and focusGained when BasicData.basicFlag is 0, do nothing while
 * isHintShowing reports true. Both texts come from decodedStrings, filled once by the static
 * initializer.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PersonalDataFocusHandler extends FocusAdapter {

	final RegistrationPersonalData personalData;
	private static final String[] decodedStrings;

	PersonalDataFocusHandler(RegistrationPersonalData personalData) {
		this.personalData = personalData;
	}

	@Override
	public void focusGained(FocusEvent e) {
		if (BasicData.basicFlag == 0) {
			if (RegistrationPersonalData.isHintShowing(personalData)) {
				return;
			}
		}

		RegistrationPersonalData.getInputField(personalData).setText("");
	}

	@Override
	public void focusLost(FocusEvent e) {
		int basicFlag = BasicData.basicFlag;

		try {
			String text = "";

			if (RegistrationPersonalData.isHintShowing(personalData)) {
				return;
			}

			if (basicFlag == 0) {
				text = RegistrationPersonalData.getInputField(personalData)
						.getText().trim();
				if (basicFlag == 0) {
					if (text.length() > 0) {
						return;
					}
				}
			}

			// decodedStrings[1] is the key translated against the application key;
			// decodedStrings[0] replaces the result when the translation is null.
			String key = decodedStrings[1];
			text = personalData.langAppServer.translate(key,
					personalData.getApplicationKey());
			String str2 = text;

			if (basicFlag == 0) {
				if (str2 == null) {
					text = decodedStrings[0];
					str2 = text;
				}
			}

			text = str2;
			RegistrationPersonalData.getInputField(personalData).setText(text);
		} catch (Exception e2) {
		}
	}

	static {
		// Each character of a literal is XORed with a key picked by its position modulo 5 from 36,
		// 68, 109, 126 and 121; position 7 gives 7 % 5 = 2, so key 109. Each result is interned.
		String[] strings = new String[2];
		char[] charArray = "".toCharArray();
		int length = charArray.length;
		for (int i = 0; i < length; i++) {
			char ch = charArray[i];
			char c;
			switch (i % 5) {
			case 0:
				c = 36;
				break;
			case 1:
				c = 68;
				break;
			case 2:
				c = 109;
				break;
			case 3:
				c = 126;
				break;
			default:
				c = 121;
				break;
			}
			charArray[i] = (char) (ch ^ c);
		}
		strings[0] = new String(charArray).intern();
		charArray = "".toCharArray();
		length = charArray.length;
		for (int i = 0; i < length; i++) {
			char ch2 = charArray[i];
			char c2;
			switch (i % 5) {
			case 0:
				c2 = 36;
				break;
			case 1:
				c2 = 68;
				break;
			case 2:
				c2 = 109;
				break;
			case 3:
				c2 = 126;
				break;
			default:
				c2 = 121;
				break;
			}
			charArray[i] = (char) (ch2 ^ c2);
		}
		strings[1] = new String(charArray).intern();
		decodedStrings = strings;
	}
}
