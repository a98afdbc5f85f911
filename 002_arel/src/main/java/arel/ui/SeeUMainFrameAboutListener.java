/*
 * Every action opens the frame's about dialog through showAboutDialog; the event is never
 * inspected.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SeeUMainFrameAboutListener implements ActionListener {
	final SeeUMainFrame frame;

	SeeUMainFrameAboutListener(SeeUMainFrame frame) {
		this.frame = frame;
	}

	public void actionPerformed(ActionEvent event) {
		frame.showAboutDialog();
	}
}
