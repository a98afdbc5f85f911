/*
 * Passes every action event to ActionOwner.performAction for the owner captured at construction,
 * without reading the event.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DelegatingActionListener3 implements ActionListener {
	DelegatingActionListener3(ActionOwner actionowner) {
		this.owner = actionowner;
	}

	public void actionPerformed(ActionEvent evt) {
		ActionOwner.performAction(owner);
	}

	final ActionOwner owner;
}
