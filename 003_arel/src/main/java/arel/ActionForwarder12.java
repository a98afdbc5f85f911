/*
 * Forwards each action event to ActionPanel5.handleAction for the panel it was built with; the
 * event itself is not passed on.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionForwarder12 implements ActionListener{
    final ActionPanel5 owner;
	ActionForwarder12(ActionPanel5 owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
		ActionPanel5.handleAction(owner);
	}

}
