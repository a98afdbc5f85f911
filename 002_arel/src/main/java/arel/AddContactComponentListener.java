/*
 * Forwards component visibility to an AddContact form: only the shown event acts, calling
 * onShowComponent each time the component becomes visible, while hide, move and resize are
 * ignored.
 */
package arel;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

class AddContactComponentListener implements ComponentListener {
	final AddContact addContact;

	AddContactComponentListener(AddContact addContact) {
		this.addContact = addContact;
	}

	public void componentHidden(ComponentEvent event) {
	}

	public void componentMoved(ComponentEvent event) {
	}

	public void componentResized(ComponentEvent event) {
	}

	public void componentShown(ComponentEvent event) {
		this.addContact.onShowComponent();
	}
}
