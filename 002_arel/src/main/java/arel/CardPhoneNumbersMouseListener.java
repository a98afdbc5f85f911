/*
 * Press handler for a CardPhoneNumbers hint field that empties its text and clears its text key
 * through setTextKey(null, null).
 */
package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/*
 * Clears the field on the first press while it has no user input yet.
 */
class CardPhoneNumbersMouseListener extends MouseAdapter {

	final CardPhoneNumbers numbers;

	CardPhoneNumbersMouseListener(CardPhoneNumbers cardphonenumbers2) {
		numbers = cardphonenumbers2;
	}

	@Override
	public void mousePressed(MouseEvent mouseevent) {
		boolean flag = DataCard.disabled;
		try {
			boolean flag1 = CardPhoneNumbers.getHintField(numbers).isEnabled();
			// With DataCard.disabled false, the field is cleared only if it is enabled and
			// hasUserInput reports false; with it true, the enabled state alone decides, and an
			// enabled field is left as it is.
			if (!flag) {
				if (!flag1)
					return;
				flag1 = CardPhoneNumbers.hasUserInput(numbers);
			}
			if (flag1)
				return;
			CardPhoneNumbers.getHintField(numbers).setText("");

			CardPhoneNumbers.getHintField(numbers).setTextKey(
					null, null);

		} catch (Exception exception) {
			return;
		}
	}
}
