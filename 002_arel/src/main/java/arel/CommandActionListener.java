/*
 * Forwards every action event to executeCommand on the ActionHost given at construction, ignoring
 * the event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CommandActionListener implements ActionListener {

	final ActionHost target;
	
	CommandActionListener(ActionHost p1) {
		target = p1;
	}

    public void actionPerformed(ActionEvent paramActionEvent) {
        this.target.executeCommand();
    }
}
