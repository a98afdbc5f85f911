/*
 * Relays each action event it receives to the owning VideoCallWindow by calling onManagerTick,
 * ignoring the event itself.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WindowActionListener implements ActionListener {

	WindowActionListener(VideoCallWindow owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent event) {
		owner.onManagerTick();
	}

	final VideoCallWindow owner;

}
