/*
 * Every action opens the frame's settings view through viewSettings; the event itself is never
 * inspected.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SeeUMainFrameSettingsListener implements ActionListener {
	final SeeUMainFrame frame;

	SeeUMainFrameSettingsListener(SeeUMainFrame frame) {
		this.frame = frame;
	}

	public void actionPerformed(ActionEvent event) {
		frame.viewSettings();
	}
}
