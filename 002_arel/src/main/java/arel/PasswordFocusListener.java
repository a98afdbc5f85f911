package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PasswordFocusListener extends FocusAdapter {

	final EditPassword password;

	PasswordFocusListener(EditPassword editpassword) {
		super();
		this.password = editpassword;
	}

	@Override
	public void focusGained(FocusEvent focusevent) {
		try {
			EditPassword._access$100(password).setSelected(true);
			EditPassword._access$000(password).setSelected(false);
		} catch (Exception e) {
		}
	}

	@Override
	public void focusLost(FocusEvent focusevent) {
		try {
			EditPassword._access$100(password).setSelected(false);
		} catch (Exception e) {
		}
	}
}
