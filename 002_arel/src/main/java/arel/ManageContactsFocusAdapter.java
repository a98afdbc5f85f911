/*
 * When its component gains focus, marks the owner's add button selected and its cancel button
 * unselected. Losing focus changes nothing. Exceptions are swallowed, so if getting the add button
 * fails, the cancel button is left as it was.
 */
package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ManageContactsFocusAdapter extends FocusAdapter {

	final ManageReceiveContacts owner;

	ManageContactsFocusAdapter(ManageReceiveContacts managereceivecontacts) {
		super();
		this.owner = managereceivecontacts;
	}

	@Override
	public void focusGained(FocusEvent focusevent) {
		try {
		    ManageReceiveContacts.getBtnAdd(owner).setSelected(true);
		    ManageReceiveContacts.getBtnCancel(owner).setSelected(false);
		} catch (Exception e) {

		}
	}
}
