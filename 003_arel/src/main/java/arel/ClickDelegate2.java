/*
 * Forwards every action event to ButtonPanel3.handleClick for the panel given at construction.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClickDelegate2 implements ActionListener {
	final ButtonPanel3 owner;

	ClickDelegate2(final ButtonPanel3 panel) {
		this.owner = panel;
	}

	public void actionPerformed(final ActionEvent event) {
		ButtonPanel3.handleClick(this.owner);
	}
}
