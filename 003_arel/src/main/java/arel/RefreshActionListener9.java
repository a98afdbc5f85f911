/*
 * Passes each action event to the owner's handleAction with the owner as argument; the event
 * itself is not used.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener9 implements ActionListener {


	final FocusHost owner;


	RefreshActionListener9(final FocusHost owner) {
		this.owner = owner;
	}


	public void actionPerformed(final ActionEvent e) {
		owner.handleAction(owner);
	}


}
