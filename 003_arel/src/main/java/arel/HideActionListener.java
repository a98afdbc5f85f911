/*
 * Hides the owning dialog on any action event. The dialog is not disposed and can be shown again.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HideActionListener implements ActionListener {
	HideActionListener(DialogOwner dialogowner) {
		this.owner = dialogowner;
	}

	public void actionPerformed(ActionEvent actionevent) {
		owner.setVisible(false);
	}

	final DialogOwner owner;
}
