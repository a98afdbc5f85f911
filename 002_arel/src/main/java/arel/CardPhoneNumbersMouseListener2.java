package arel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** A press in the mobile number field clears its hint while no number was typed in it. */
class CardPhoneNumbersMouseListener2 extends MouseAdapter {

	final CardPhoneNumbers numbers;

	CardPhoneNumbersMouseListener2(CardPhoneNumbers numbers) {
		this.numbers = numbers;
	}

	@Override
	public void mousePressed(MouseEvent event) {
		try {
			if (!CardPhoneNumbers.getNumberField(numbers).isEnabled() || CardPhoneNumbers.isEditing(numbers)) {
				return;
			}
			CardPhoneNumbers.getNumberField(numbers).setText("");
			CardPhoneNumbers.getNumberField(numbers).setTextKey(null, null);
		} catch (Exception e) {
		}
	}
}
