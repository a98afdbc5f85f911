/*
 * Forwards every action event to the frame's nonCallsHistoryClicked and ignores the event's
 * details.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NonCallsHistoryListener implements ActionListener {
	final SeeUMainFrame frame;

	NonCallsHistoryListener(SeeUMainFrame seeuMainFrame) {
		this.frame = seeuMainFrame;
	}

	public void actionPerformed(ActionEvent e) {
		this.frame.nonCallsHistoryClicked();
	}
}
