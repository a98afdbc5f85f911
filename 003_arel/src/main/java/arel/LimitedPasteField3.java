/*
 * After a paste, the owner's name field is cut down whenever its trimmed text grows beyond the
 * limit.
 */
package arel;

import arel.ui.MessengerTextField;

class LimitedPasteField3 extends MessengerTextField {

	final DialogOwner owner;

	LimitedPasteField3(DialogOwner owner, String text, String defaultText,
			String resourceKey) {
		super(text, defaultText, resourceKey);
		this.owner = owner;
	}

	@Override
	public void paste() {
		try {
			super.paste();
			String value = owner.nameField.getText();
			// For example, a value whose trimmed length is 40 is replaced by its first 34
			// characters. Exceptions from the paste or the trim are swallowed.
			if (value != null && value.trim().length() > 35) {
				value = value.substring(0, 34);
				owner.nameField.setText(value);
			}
		} catch (Exception ex) {

		}
	}
}
