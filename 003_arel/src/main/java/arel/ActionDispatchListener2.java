/*
 * Routes every action event to FocusHost.dispatch for the owning FocusHost, without passing the
 * event itself along.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDispatchListener2 implements ActionListener {
    final FocusHost owner;
	ActionDispatchListener2(FocusHost owner) {
        this.owner = owner;
    }

	public void actionPerformed(ActionEvent event) {
		FocusHost.dispatch(owner);
	}

}
