/*
 * Action listener that hides the group window with setVisible(false); it does not dispose of the
 * window.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GroupWindowHideListener implements ActionListener {

	final GroupWindow window;

	GroupWindowHideListener(GroupWindow arg) {
		this.window = arg;
	}

	public void actionPerformed(ActionEvent event) {
		this.window.setVisible(false);
	}
}
