/*
 * Every action refreshes the frame through SeeUMainFrame.refresh; the event itself is never
 * inspected.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SeeUMainFrameRefreshListener implements ActionListener {
	final SeeUMainFrame frame;

	SeeUMainFrameRefreshListener(SeeUMainFrame frame) {
		this.frame = frame;
	}

	public void actionPerformed(ActionEvent event) {
		SeeUMainFrame.refresh(frame);
	}
}
