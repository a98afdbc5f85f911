/*
 * Calls sendFilesToSelected on the frame for every action event it receives.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrameActionListener5 implements ActionListener {
	final SeeUMainFrame frame;

	MainFrameActionListener5(SeeUMainFrame frame1) {
		frame = frame1;
	}

	public void actionPerformed(ActionEvent actionevent) {
		frame.sendFilesToSelected();
	}
}
