/*
 * On any action, sets the owner's mode to 3 and then calls applyMode, so that call sees the new
 * value.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ModeActionListener3 implements ActionListener {
	final Constants owner;

	ModeActionListener3(final Constants owner) {
		this.owner = owner;
	}

	public void actionPerformed(final ActionEvent e) {
		owner.mode = 3;
		owner.applyMode();
	}

}
