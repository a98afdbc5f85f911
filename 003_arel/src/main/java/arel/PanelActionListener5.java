/*
 * Forwards every action event to the owner's handleAction, passing the owner itself and ignoring
 * the event's details.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PanelActionListener5 implements ActionListener {


	final ActionHandler owner;


	PanelActionListener5(final ActionHandler owner) {
		this.owner = owner;
	}


	public void actionPerformed(final ActionEvent e) {
		owner.handleAction(owner);
	}


}
