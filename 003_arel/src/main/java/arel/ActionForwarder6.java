/*
 * Turns any action event into a call to CommandPanel.push with the stored panel and the fixed
 * value 3.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder6 implements ActionListener {
	final CommandPanel owner;

	ActionForwarder6(CommandPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent e) {
		// The event itself is ignored, so every source wired to this listener pushes the same
		// value.
		CommandPanel.push(owner, (short) 3);
	}
}
