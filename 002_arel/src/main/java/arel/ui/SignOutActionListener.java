/*
 * For each action event, creates a new CloseClickThread, passing this listener, and starts it; the
 * frame is held for it.
 */
package arel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SignOutActionListener implements ActionListener {
	final SeeUMainFrame frame;

	SignOutActionListener(SeeUMainFrame frame1) {
		frame = frame1;
	}

	public void actionPerformed(ActionEvent actionevent) {
		(new CloseClickThread(this)).start();
	}
}
