package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContactEditorActionListener implements ActionListener {
	final ActionHandler host;

	ContactEditorActionListener(ActionHandler host) {
		this.host = host;
	}

	public void actionPerformed(ActionEvent event) {
		ActionHandler.handleAction(host);
	}
}
