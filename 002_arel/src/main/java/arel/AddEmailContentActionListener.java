/*
 * Forwards every action event to AddEmailContent.addTypedEMails for the content given at
 * construction, without examining the event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddEmailContentActionListener implements ActionListener {
	final AddEmailContent content;

	AddEmailContentActionListener(AddEmailContent content) {
		this.content = content;
	}

	public void actionPerformed(ActionEvent event) {
		AddEmailContent.addTypedEMails(content);
	}
}
