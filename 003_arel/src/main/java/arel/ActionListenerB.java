/*
 * Forwards each action event to Sender.send with the Sender given at construction; the event
 * itself is ignored.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionListenerB implements ActionListener {
	final Sender sender;
	ActionListenerB(Sender sender) {
		this.sender=sender;
	}
	@Override
	public void actionPerformed(ActionEvent arg0) {
		Sender.send(sender);
	}
}
