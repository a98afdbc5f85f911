/*
 * Forwards every action event to ActionPanel2.processAction for the owning panel; the event itself
 * is not passed along.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HandlerActionListener implements ActionListener {
    final ActionPanel2 owner;
	HandlerActionListener(ActionPanel2 owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
		ActionPanel2.processAction(owner);
	}
};
