package arel;

import arel.ui.LoginPage;

/**
 * After the normal paste, replaces the login page's user field text with that text after
 * EmailStringUtils.stripSymbols has processed it.
 */
class SanitizedPasteField extends LocalizedTextField {
	final LoginPage field;

	SanitizedPasteField(final LoginPage controlPanel) {
		this.field = controlPanel;
	}

	@Override
	public void paste() {
		super.paste();
		LoginPage.getUserField(this.field).setText(
				EmailStringUtils.stripSymbols(LoginPage.getUserField(
						this.field).getText()));
	}
}
