/*
 * Forwards each action event to the ActionDialog's handleAction with the dialog as argument; the
 * event is not used.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SimpleActionListener implements ActionListener {


	final ActionDialog owner;


	SimpleActionListener(final ActionDialog owner) {
		this.owner = owner;
	}


	public void actionPerformed(final ActionEvent e) {
		owner.handleAction(owner);
	}


}
