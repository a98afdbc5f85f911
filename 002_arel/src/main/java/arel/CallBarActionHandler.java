/*
 * Passes each action event to the static VideoCallBar.handleAction for its owning bar and ignores
 * the event's own data.
 */
package arel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CallBarActionHandler implements ActionListener {
	final VideoCallBar bar;

	CallBarActionHandler(VideoCallBar owner) {
		bar = owner;
	}

	public void actionPerformed(ActionEvent event) {
		VideoCallBar.handleAction(bar);
	}
}
