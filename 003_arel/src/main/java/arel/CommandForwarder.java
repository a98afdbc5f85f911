/*
 * Forwards every action event to ActionDialog.execute for the owning dialog, without passing the
 * event on.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommandForwarder implements ActionListener {
    final ActionDialog owner;
	CommandForwarder(ActionDialog owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent ae) {
		ActionDialog.execute(owner);
	}
}
