/*
 * Calls refresh on the ActionPanel2 it was built with for every action event, ignoring the event's
 * details.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardingActionListener2 implements ActionListener {
	ForwardingActionListener2(ActionPanel2 actionpanel2) {
		this.owner = actionpanel2;
	}

	public void actionPerformed(ActionEvent actionevent) {
		owner.refresh();
	}

	final ActionPanel2 owner;
}
