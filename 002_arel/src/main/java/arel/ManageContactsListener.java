/*
 * Component listener that updates the view of its ManageReceiveContacts each time the watched
 * component is shown.
 */
package arel;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ManageContactsListener extends ComponentAdapter {

	final ManageReceiveContacts contacts;

	ManageContactsListener(ManageReceiveContacts managereceivecontacts) {
		super();
		this.contacts = managereceivecontacts;
	}

	@Override
	public void componentShown(ComponentEvent componentevent) {
		ManageReceiveContacts.updateView(contacts);
	}
}
