/*
 * Home number field whose paste cuts the text to 31 characters, cleans it with
 * ConfigFlags.cleanPhoneNumber, marks the card changed and, when text remains, flags the number as
 * entered and updates the home country.
 */
package arel;

import arel.ui.MessengerTextFieldExt;

class HomePhoneTextField extends MessengerTextFieldExt {

	final CardPhoneNumbers owner;
	private static final long serialVersionUID = -6076211696035923331L;
	
	HomePhoneTextField(CardPhoneNumbers card, String text, String textKey, String applicationKey) {
		super(text, textKey, applicationKey);
		owner = card;
	}

	@Override
	public void paste() {
		boolean flag = DataCard.disabled;
		try {
			super.paste();
			owner.mIsDataChanged = true;
			String s = owner.txtHome.getText();
			int i;
			if (!flag) {
				if (s == null) {
					owner.txtHome.setText(ConfigFlags.cleanPhoneNumber(s));
					i = s.length();
				} else {
					i = s.trim().length();
					if (!flag) {
						// The limit checks the trimmed length but cuts the raw text: a
						// 40-character paste keeps characters 0 to 30.
						if (i > 31) {
							s = s.substring(0, 31);
						}
						owner.txtHome.setText(ConfigFlags.cleanPhoneNumber(s));
						i = s.length();
					}
				}
			} else {
				i = s.length();
			}
			if (!flag) {
				if (i <= 0) {
					return;
				}
				owner.isEnteredHome = true;
			}
			owner.updateHomeRegionCode();
		} catch (Exception exception) {
		}
	}
}
