/*
 * Focus listener that marks the save button of its EditPassword as selected while the watched
 * field has focus. Gaining focus selects save and deselects cancel. Losing focus deselects save
 * only. Exceptions are ignored in both cases.
 */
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
			EditPassword.accessBtnSave(password).setSelected(true);
			EditPassword.accessBtnCancel(password).setSelected(false);
		} catch (Exception e) {
		}
	}

	@Override
	public void focusLost(FocusEvent focusevent) {
		try {
			EditPassword.accessBtnSave(password).setSelected(false);
		} catch (Exception e) {
		}
	}
}
