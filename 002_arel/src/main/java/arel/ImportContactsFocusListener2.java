package arel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/** The Back button of the import wizard shows as chosen while it has the focus. */
class ImportContactsFocusListener2 extends FocusAdapter {

	final ImportContacts contacts;

	ImportContactsFocusListener2(ImportContacts contacts) {
		this.contacts = contacts;
	}

	public void focusGained(FocusEvent event) {
		try {
			ImportContacts.getBtnNext(contacts).setSelected(false);
			ImportContacts.getBtnCancel(contacts).setSelected(false);
			ImportContacts.getBtnBack(contacts).setSelected(true);
		} catch (Exception e) {
		}
	}

	public void focusLost(FocusEvent event) {
		try {
			ImportContacts.getBtnBack(contacts).setSelected(false);
		} catch (Exception e) {
		}
	}
}
