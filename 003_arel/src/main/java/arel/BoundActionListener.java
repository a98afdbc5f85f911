/*
 * Forwards each action event to BorderHost.fire for the owning BorderHost; the event object is not
 * passed on.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BoundActionListener implements ActionListener {
    final BorderHost owner;
	BoundActionListener(BorderHost owner) {
        this.owner = owner;
    }

	public void actionPerformed(ActionEvent event) {
		BorderHost.fire(owner);
	}
}
