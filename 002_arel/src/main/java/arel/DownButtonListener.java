/*
 * Forwards each action event it receives to the owning VideoCallBar by calling onDownClicked.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DownButtonListener implements ActionListener {

	DownButtonListener(VideoCallBar owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent event) {
		owner.onDownClicked();
	}

	final VideoCallBar owner;

}
