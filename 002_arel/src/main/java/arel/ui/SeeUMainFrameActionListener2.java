/*
 * Every action is handed to SeeUMainFrame.handleAction for the frame; the event itself is never
 * passed on.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SeeUMainFrameActionListener2 implements ActionListener {
	final SeeUMainFrame frame;

	SeeUMainFrameActionListener2(SeeUMainFrame frame) {
		this.frame = frame;
	}

	public void actionPerformed(ActionEvent event) {
		SeeUMainFrame.handleAction(frame);
	}
}
